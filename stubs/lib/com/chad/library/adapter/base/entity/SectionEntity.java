/*
 * Part of a small working replacement for BaseRecyclerViewAdapterHelper 2.x, which no registry
 * serves, written from the app's calls alone: an item of a sectioned list, either a header with
 * its text or a content row holding its data in t.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}

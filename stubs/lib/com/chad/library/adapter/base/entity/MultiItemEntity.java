/*
 * Part of a small working replacement for BaseRecyclerViewAdapterHelper 2.x, which no registry
 * serves, written from the app's calls alone: an item that tells a multi-type list its row type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

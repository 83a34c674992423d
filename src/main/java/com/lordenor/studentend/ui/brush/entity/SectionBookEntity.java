/*
 * Section row for the book adapter. The two-argument constructor builds a header keyed by a
 * string, and the one-argument constructor wraps one book option.
 */
package com.lordenor.studentend.ui.brush.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionBookEntity extends SectionEntity<BrushBookBean> {
    /**
     * The header string gets a title only if it is one of the four keys BrushBookAdapter matches.
     */
    public SectionBookEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionBookEntity(BrushBookBean bookBean) {
        super(bookBean);
    }
}

package com.lordenor.studentend.ui.brush.entity;

import java.util.List;

/**
 * One group of BrushBookEntity's data map, built by BrushBookActivity: head is the map key, data
 * its options.
 */
public class SectionBookBean {

    private String head;
    private List<BrushBookBean> data;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public List<BrushBookBean> getData() {
        return data;
    }

    public void setData(List<BrushBookBean> data) {
        this.data = data;
    }
}

package com.lordenor.studentend.ui.live.entity;

import java.util.List;

/**
 * Payload of LiveListEntity: one page of LiveListBean sessions, as LiveBean is for the sectioned list.
 */
public class LiveListData {

    private boolean isLastPage;     //是否最后一页
    private List<LiveListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<LiveListBean> getList() {
        return list;
    }
}

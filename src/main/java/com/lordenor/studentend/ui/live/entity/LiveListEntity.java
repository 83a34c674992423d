/*
 * Pairs BaseResult's fields with a LiveListData payload, which is read and written only through
 * its getter and setter.
 */
package com.lordenor.studentend.ui.live.entity;

import com.lordenor.studentend.bean.BaseResult;

public class LiveListEntity extends BaseResult {

    private LiveListData data;

    public LiveListData getData() {
        return data;
    }

    public void setData(LiveListData data) {
        this.data = data;
    }
}

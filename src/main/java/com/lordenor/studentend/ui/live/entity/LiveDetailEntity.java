/*
 * Pairs BaseResult's fields with one LiveDetailBean, which can be reached through the public field
 * or through its getter.
 */
package com.lordenor.studentend.ui.live.entity;

import com.lordenor.studentend.bean.BaseResult;

public class LiveDetailEntity extends BaseResult {

    public LiveDetailBean data;

    public LiveDetailBean getData() {
        return data;
    }

    public void setData(LiveDetailBean data) {
        this.data = data;
    }
}

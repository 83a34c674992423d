/*
 * Pairs BaseResult's fields with a private LiveBean payload, which getLive in LiveContract
 * delivers to LiveSuccess.
 */
package com.lordenor.studentend.ui.live.entity;

import com.lordenor.studentend.bean.BaseResult;

public class LiveEntity extends BaseResult {

    private LiveBean data;

    public LiveBean getData() {
        return data;
    }

    public void setData(LiveBean data) {
        this.data = data;
    }
}

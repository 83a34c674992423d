/*
 * Carries a boolean data result, false until set, beside BaseResult's fields.
 */
package com.lordenor.studentend.ui.live.entity;

import com.lordenor.studentend.bean.BaseResult;

public class PlayBackEntity extends BaseResult {

    public boolean data;

    public boolean isData() {
        return data;
    }
}

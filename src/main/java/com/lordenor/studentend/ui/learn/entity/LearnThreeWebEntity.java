/*
 * Response wrapper for the read-paper analysis request, carrying one LearnThreeBean as its data.
 */
package com.lordenor.studentend.ui.learn.entity;

import com.lordenor.studentend.bean.BaseResult;

public class LearnThreeWebEntity extends BaseResult {

    public LearnThreeBean data;

    public LearnThreeBean getData() {
        return data;
    }
}

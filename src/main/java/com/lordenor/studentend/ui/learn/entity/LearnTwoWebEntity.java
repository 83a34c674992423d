/*
 * Response wrapper for the per-unit analysis request; its data has the same LearnThreeBean shape
 * as the other two.
 */
package com.lordenor.studentend.ui.learn.entity;

import com.lordenor.studentend.bean.BaseResult;

public class LearnTwoWebEntity extends BaseResult {

    public LearnThreeBean data;

    public LearnThreeBean getData() {
        return data;
    }
}

/*
 * Response wrapper for the class synthesis analysis request, which also holds a LearnThreeBean in
 * data.
 */
package com.lordenor.studentend.ui.learn.entity;

import com.lordenor.studentend.bean.BaseResult;

public class LearnWebEntity extends BaseResult {

    public LearnThreeBean data;

    public LearnThreeBean getData() {
        return data;
    }
}

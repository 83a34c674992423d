/*
 * Pairs the response fields inherited from BaseResult with one student profile.
 */
package com.lordenor.studentend.ui.home.entity;

import com.lordenor.studentend.bean.BaseResult;

public class SingelStudentResult extends BaseResult {

    public SingelStudentBean data;

    public SingelStudentBean getData() {
        return data;
    }
}

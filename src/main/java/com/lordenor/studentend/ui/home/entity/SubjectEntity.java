/*
 * Response carrying the subject list beside BaseResult's fields; the home fragment checks it for
 * null and empty.
 */
package com.lordenor.studentend.ui.home.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

public class SubjectEntity extends BaseResult {

    private List<SubjectBean> data;

    public List<SubjectBean> getData() {
        return data;
    }

}

/*
 * Adds the teacher list to BaseResult's response fields, with a getter only, so it is read-only
 * here.
 */
package com.lordenor.studentend.ui.im.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

/**
 * 老师列表（searchTeacherInfo）的返回结果
 */
public class TeacherEntity extends BaseResult {

    private List<TeacherBean> data;

    public List<TeacherBean> getData() {
        return data;
    }
}

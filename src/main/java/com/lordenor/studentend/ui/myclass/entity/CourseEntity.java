/*
 * Response wrapper carrying a list of CourseBean rows in data; it is the type both DoneContract
 * requests yield.
 */
package com.lordenor.studentend.ui.myclass.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

/**
 * 资料实体对象
 */

public class CourseEntity extends BaseResult {

    public List<CourseBean> data;

    public List<CourseBean> getData() {
        return data;
    }
}

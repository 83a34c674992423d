/*
 * Response wrapper whose data holds the list of students that the user can switch between.
 */
package com.lordenor.studentend.ui.my.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

public class AllStudentDetailResult extends BaseResult {
    public List<AllStudentDetailBean> data;
}

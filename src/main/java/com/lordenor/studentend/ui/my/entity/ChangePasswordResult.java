/*
 * Result of a password change, which adds a SingelStudentBean payload to BaseResult.
 */
package com.lordenor.studentend.ui.my.entity;

import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.ui.home.entity.SingelStudentBean;

public class ChangePasswordResult extends BaseResult {
    public SingelStudentBean data;
}

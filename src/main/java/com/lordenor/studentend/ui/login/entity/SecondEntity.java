/*
 * The response emitted by Login, carrying a SecondBean in data.
 */
package com.lordenor.studentend.ui.login.entity;

import com.lordenor.studentend.bean.BaseResult;

public class SecondEntity extends BaseResult {
    public SecondBean data;
}

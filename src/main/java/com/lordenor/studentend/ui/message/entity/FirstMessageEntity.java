/*
 * BaseResult response carrying the overview payload as a FirstMessageBean in data.
 */
package com.lordenor.studentend.ui.message.entity;

import com.lordenor.studentend.bean.BaseResult;

public class FirstMessageEntity extends BaseResult {
    public FirstMessageBean data;
}

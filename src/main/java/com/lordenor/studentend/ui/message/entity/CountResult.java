/*
 * BaseResult response whose payload is a single int in data.
 */
package com.lordenor.studentend.ui.message.entity;

import com.lordenor.studentend.bean.BaseResult;

public class CountResult extends BaseResult {
    public int data;
}

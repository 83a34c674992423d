/*
 * BaseResult response for the read-marking calls, where data is a boolean flag.
 */
package com.lordenor.studentend.ui.message.entity;

import com.lordenor.studentend.bean.BaseResult;

public class ReadMessageResult extends BaseResult {
    public boolean data;
}

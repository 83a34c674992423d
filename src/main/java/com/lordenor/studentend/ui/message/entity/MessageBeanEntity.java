/*
 * BaseResult response carrying the per-type message list in data.
 */
package com.lordenor.studentend.ui.message.entity;

import com.lordenor.studentend.bean.BaseResult;

public class MessageBeanEntity extends BaseResult {
    public DetailMessageBean data;
}

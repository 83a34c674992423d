/*
 * Payload that holds one list of MessageBean items in the field message.
 */
package com.lordenor.studentend.ui.message.entity;

import java.util.List;

public class DetailMessageBean {
    public List<MessageBean> message;
}

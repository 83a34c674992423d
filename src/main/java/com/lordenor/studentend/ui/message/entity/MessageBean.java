/*
 * One message row. Every field is a String, including the read flag, which the adapter treats as
 * unread when it equals "0".
 */
package com.lordenor.studentend.ui.message.entity;

public class MessageBean {
    public String createTime;
    public String isRead;
    public String messageId;
    public String roleId;
    public String messageType;
    public String deleted;
    public String title;
    public String userId;
    public String params;
    public String count;
}

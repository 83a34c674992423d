/*
 * One student entry, an id and a name; DialogItemAdapter displays studentName.
 */
package com.lordenor.studentend.ui.login.entity;

public class FirstBean {

    public String studentId;
    public String studentName;
}

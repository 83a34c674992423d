/*
 * One switchable student entry: its id, name and present value, all held as strings.
 */
package com.lordenor.studentend.ui.my.entity;

public class AllStudentDetailBean {

    public String studentId;
    public String studentName;
    public String present;

}

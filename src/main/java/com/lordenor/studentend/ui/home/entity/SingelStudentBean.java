/*
 * Holds one student's profile. The name, photo and phone getters turn null into an empty string,
 * and the currency count getter turns null into "0". Id and student number are returned unchanged,
 * even when null.
 */
package com.lordenor.studentend.ui.home.entity;

public class SingelStudentBean {
    public String id;
    public String studentNo;
    public String name;
    public String photo;
    public String phone;
    public String learningCurrencyCount;

    public String getId() {
        return id;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getLearningCurrencyCount() {
        return learningCurrencyCount == null ? "0" : learningCurrencyCount;
    }
}

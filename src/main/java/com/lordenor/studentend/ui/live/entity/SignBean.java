/*
 * Holds a sign string and stuNo for reading only, since no setter or constructor assigns them.
 */
package com.lordenor.studentend.ui.live.entity;

public class SignBean {
    private String sign;
    private String stuNo;

    public String getSign() {
        return sign;
    }

    public String getStuNo() {
        return stuNo;
    }
}

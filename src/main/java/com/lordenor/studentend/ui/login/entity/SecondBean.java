/*
 * The login payload, holding a token and an isFirst flag kept as text.
 */
package com.lordenor.studentend.ui.login.entity;

public class SecondBean {

    public String token;

    public String isFirst;
}

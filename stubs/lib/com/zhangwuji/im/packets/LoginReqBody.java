/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: the body of a login
 * (COMMAND_STUDENT_LOGIN_REQ or COMMAND_LOGIN_REQ), {"loginname": the user's id, "password"}.
 */
package com.zhangwuji.im.packets;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class LoginReqBody {
    private String loginname;
    private String password;

    public LoginReqBody(String loginname, String password) {
        this.loginname = loginname;
        this.password = password;
    }

    /** The body as JSON in UTF-8. */
    public byte[] toByte() {
        return new Gson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}

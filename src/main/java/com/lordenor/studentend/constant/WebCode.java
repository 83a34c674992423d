/*
 * Shared int constants that callers compare with a response's numeric status code.
 */
package com.lordenor.studentend.constant;

public class WebCode {
    //服务器返回过来的状态码
    public static final int SUCCESS = 0; //操作成功
    public static final int ERROR = 1; //操作失败
    public static final int OUT_LOGIN = 50008; //登录失效
}

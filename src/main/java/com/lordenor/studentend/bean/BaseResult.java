package com.lordenor.studentend.bean;

/**
 * 服务器返回的公共部分：code 为数字文本（0 成功，1 失败，50008 登录失效），msg 为提示信息
 */
public class BaseResult {
    public String code;
    public String msg;
}

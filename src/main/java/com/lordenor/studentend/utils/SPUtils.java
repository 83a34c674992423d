package com.lordenor.studentend.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 本地存储：the login state, the chosen student and the agreement state, in one
 * SharedPreferences file of the application.
 */
public class SPUtils {
    private static SPUtils spUtils;

    public static synchronized SPUtils getSPUtils() {
        if (spUtils == null) {
            spUtils = new SPUtils();
        }
        return spUtils;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("studentend", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return sp().getString(key, "");
    }

    private void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setAccount(String account) {
        put("account", account);
    }

    public void setPass(String pass) {
        put("pass", pass);
    }

    public String getStudentId() {
        return get("studentId");
    }

    public void setStudentId(String studentId) {
        put("studentId", studentId);
    }

    public void setName(String name) {
        put("name", name);
    }

    //服务协议
    public String getEducationWordUrl() {
        return get("educationWordUrl");
    }

    public void setEducationWordUrl(String url) {
        put("educationWordUrl", url);
    }

    //隐私条款
    public String getEducationPrivacyUrl() {
        return get("educationPrivacyUrl");
    }

    public void setEducationPrivacyUrl(String url) {
        put("educationPrivacyUrl", url);
    }

    //是否已同意用户协议
    public boolean getAgreementPage() {
        return sp().getBoolean("agreementPage", false);
    }

    public void setAgreementPage(boolean agreed) {
        sp().edit().putBoolean("agreementPage", agreed).apply();
    }
}

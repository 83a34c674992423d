/*
 * Keeps the user's session data in the SharedPreferences file "studentend": the token, the
 * account, the chosen student, profile fields, the cached conversation list, the unread count, the
 * agreement URLs and the agreement flag. Every accessor fetches the file through the utility
 * library's application, and every write is a single apply. Missing keys read as "", 0 or false.
 */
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

    /**
     * Lazily created under the class lock; it holds no state, since the data lives in the
     * preferences file.
     */
    public static synchronized SPUtils getSPUtils() {
        if (spUtils == null) {
            spUtils = new SPUtils();
        }
        return spUtils;
    }

    private SharedPreferences sp() {
        // Utils.getApp needs the utility library to hold the application before the first call.
        // Android caches the preferences object per name, so fetching it on each call reuses one
        // instance.
        return Utils.getApp().getSharedPreferences("studentend", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // "" stands for not set, so callers test for empty text rather than null.
        return sp().getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after a put sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getAccount() {
        return get("account");
    }

    public void setAccount(String account) {
        put("account", account);
    }

    public String getPass() {
        return get("pass");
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

    public String getName() {
        return get("name");
    }

    public void setName(String name) {
        put("name", name);
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    //学币
    public void setMark(String mark) {
        put("mark", mark);
    }

    //头像
    public String getPhoto() {
        return get("photo");
    }

    public void setPhoto(String photo) {
        put("photo", photo);
    }

    //会话列表（ChatBody 列表的 JSON）
    public String getLastConversation() {
        return get("lastConversation");
    }

    public void setLastConversation(String conversation) {
        put("lastConversation", conversation);
    }

    //未读聊天消息数
    public int getUnReadCount() {
        return sp().getInt("unReadCount", 0);
    }

    public void setUnReadCount(int count) {
        sp().edit().putInt("unReadCount", count).apply();
    }

    //退出登录：清除全部本地数据
    public void clear() {
        // Removes every key in the file, including the agreement flag and both agreement URLs, so
        // after logout the agreement reads as not accepted.
        sp().edit().clear().apply();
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
        // false until setAgreementPage(true) is stored, and again after clear.
        return sp().getBoolean("agreementPage", false);
    }

    public void setAgreementPage(boolean agreed) {
        sp().edit().putBoolean("agreementPage", agreed).apply();
    }
}

// Stand-in backend for the student app (a test/host stand-in, NOT the real server): the login,
// SMS code, password, version-update and protocol endpoints.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubbackend.StubBackend.account;
import static stubbackend.StubBackend.codeVerified;
import static stubbackend.StubBackend.codes;
import static stubbackend.StubBackend.data;
import static stubbackend.StubBackend.empty;
import static stubbackend.StubBackend.student;

/** Endpoints under /privilege/plogin, the version check, the protocols, and package downloads. */
final class LoginEndpoints {
    static final String DOWNLOAD_PREFIX = "/download/";

    private LoginEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put("/privilege/plogin/checkStudent", LoginEndpoints::checkStudent);
        r.put("/privilege/plogin/login", LoginEndpoints::login);
        r.put("/privilege/plogin/getVerificationCode", LoginEndpoints::getVerificationCode);
        r.put("/privilege/plogin/editPCode", LoginEndpoints::editPCode);
        r.put("/privilege/plogin/editPas", LoginEndpoints::editPas);
        r.put("/privilege/plogin/editPasForFirstLogin", LoginEndpoints::editPasForFirstLogin);
        r.put("/basicdata/applicationManagement/versionUpdateAndroid", LoginEndpoints::versionUpdate);
        r.put("/basicdata/procoto/getMtpsStudentProcoto", LoginEndpoints::procotos);
    }

    private static String password(JsonObject acc) { return acc.get("password").getAsString(); }

    private static String isFirst(JsonObject acc) {
        return String.valueOf(acc.has("isFirst") && acc.get("isFirst").getAsBoolean());
    }

    private static boolean hasStudent(JsonObject acc, String studentId) {
        for (JsonElement id : acc.getAsJsonArray("students")) {
            if (id.getAsString().equals(studentId)) return true;
        }
        return false;
    }

    /** Checks the password or the SMS code and lists the account's students (FirstEntity). */
    static void checkStudent(StubBackend.Call c) {
        String account = c.param("account");
        JsonObject acc = account(account);
        if (acc == null) { c.fail("账号不存在"); return; }
        String code = c.param("verificationCode");
        if (!empty(code)) {
            if (!code.equals(codes.get(account))) { c.fail("验证码错误"); return; }
            codeVerified.add(account); // allows one following login without password
        } else if (!password(acc).equals(c.param("password"))) {
            c.fail("账号或密码错误");
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : acc.getAsJsonArray("students")) {
            JsonObject s = student(id.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("studentId", id.getAsString());
            item.addProperty("studentName", s == null ? "" : s.get("studentName").getAsString());
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("studentList", list);
        d.addProperty("isFirst", isFirst(acc));
        d.addProperty("account", account);
        c.ok("查询成功", d);
    }

    /** Password login, or SMS login (no password) after a code check; issues a token (SecondEntity). */
    static void login(StubBackend.Call c) {
        String account = c.param("account");
        JsonObject acc = account(account);
        if (acc == null) { c.fail("账号不存在"); return; }
        String pass = c.param("password");
        boolean sms = empty(pass);
        if (sms && !codeVerified.contains(account)) { c.fail("请先获取并输入短信验证码"); return; }
        if (!sms && !password(acc).equals(pass)) { c.fail("账号或密码错误"); return; }
        String studentId = c.param("studentId");
        if (empty(studentId) || !hasStudent(acc, studentId)) { c.fail("该学生不属于此账号"); return; }
        if (sms) codeVerified.remove(account);
        JsonObject d = new JsonObject();
        d.addProperty("token", StubBackend.newToken(account, studentId));
        d.addProperty("isFirst", isFirst(acc));
        c.ok("登录成功", d);
    }

    private static String sendCode(String account) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        codes.put(account, code);
        return code;
    }

    static void getVerificationCode(StubBackend.Call c) {
        String account = c.param("account");
        if (account(account) == null) { c.fail("该手机号未注册"); return; }
        sendCode(account);
        c.ok("发送成功", null);
    }

    /** Code for the password reset; same inbox as getVerificationCode. Failures are "1;reason". */
    static void editPCode(StubBackend.Call c) {
        String account = c.param("account");
        if (account(account) == null) { c.fail("1;该手机号未注册"); return; }
        sendCode(account);
        c.ok("验证码已发送", null);
    }

    /** Password reset by SMS code; the code is used up on success. */
    static void editPas(StubBackend.Call c) {
        String account = c.param("account");
        JsonObject acc = account(account);
        if (acc == null) { c.fail("该手机号未注册"); return; }
        String captcha = c.param("captcha");
        if (empty(captcha) || !captcha.equals(codes.get(account))) { c.fail("验证码错误"); return; }
        if (!newPasswordOk(c)) return;
        acc.addProperty("password", c.param("newPass"));
        codes.remove(account);
        c.ok("密码修改成功", null);
    }

    /** First-login password change: needs the old password; clears isFirst. */
    static void editPasForFirstLogin(StubBackend.Call c) {
        JsonObject acc = account(c.param("account"));
        if (acc == null) { c.fail("账号不存在"); return; }
        if (!password(acc).equals(c.param("oldPass"))) { c.fail("原密码错误"); return; }
        if (!newPasswordOk(c)) return;
        acc.addProperty("password", c.param("newPass"));
        acc.addProperty("isFirst", false);
        c.ok("密码修改成功", null);
    }

    private static boolean newPasswordOk(StubBackend.Call c) {
        String n = c.param("newPass");
        if (empty(n)) { c.fail("新密码不能为空"); return false; }
        if (!n.equals(c.param("verifyPass"))) { c.fail("两次输入的密码不一致"); return false; }
        return true;
    }

    /** Compares the app's versionCode ("version") with the newest one for the platform (UpdateEntity). */
    static void versionUpdate(StubBackend.Call c) {
        String platform = c.param("platform");
        JsonElement v = platform == null ? null : data.getAsJsonObject("versions").get(platform);
        if (v == null) { c.fail("未知的平台"); return; }
        JsonObject ver = v.getAsJsonObject();
        long newest = Long.parseLong(ver.get("versionNumber").getAsString().trim());
        long current = 0; // no or bad versionCode: offer the newest
        try { current = Long.parseLong(c.param("version").trim()); } catch (RuntimeException ignored) { }
        JsonObject d = new JsonObject();
        d.addProperty("isUpdate", newest > current ? "1" : "0");
        for (String f : new String[] {"applyName", "versionName", "versionNumber", "installationState", "updateContent"}) {
            d.addProperty(f, ver.get(f).getAsString());
        }
        d.addProperty("applicationUploadFilePath", c.baseUrl() + DOWNLOAD_PREFIX + ver.get("file").getAsString());
        c.ok("查询成功", d);
    }

    /**
     * Serves the package file named by a version entry. It is a placeholder, not a real APK: a small
     * zip holding one text entry that names the version.
     */
    static void download(StubBackend.Call c) throws IOException {
        String name = c.path.substring(DOWNLOAD_PREFIX.length());
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("versions").entrySet()) {
            JsonObject ver = e.getValue().getAsJsonObject();
            if (!ver.get("file").getAsString().equals(name)) continue;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("PLACEHOLDER.txt"));
                zip.write(("Placeholder package from the stand-in backend, not a real APK.\nplatform="
                        + e.getKey() + " versionName=" + ver.get("versionName").getAsString()
                        + " versionNumber=" + ver.get("versionNumber").getAsString() + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            c.bytes(200, "application/vnd.android.package-archive", bytes.toByteArray());
            return;
        }
        c.notFound();
    }

    /** Service agreement ("0") and privacy terms ("1") with absolute page URLs (ProcotoEntity). */
    static void procotos(StubBackend.Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("procotos")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("protocoType", p.get("protocoType").getAsString());
            item.addProperty("protocoUrl", c.pageUrl(p.get("page").getAsString()));
            item.addProperty("versionNum", p.get("versionNum").getAsString());
            list.add(item);
        }
        c.ok("查询成功", list);
    }
}

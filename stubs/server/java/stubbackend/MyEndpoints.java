// Stand-in backend for the student app (a test/host stand-in, NOT the real server): the profile
// tab's personal centre (profile, the account's students, avatar upload, password change) and the
// student's coin records.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubbackend.StubBackend.account;
import static stubbackend.StubBackend.data;
import static stubbackend.StubBackend.empty;
import static stubbackend.StubBackend.page;
import static stubbackend.StubBackend.student;

/**
 * Endpoints under /privilege/peasonalParCenter and the coin records. A student's number and
 * uploaded avatar are in data.json "studentProfiles", its phone is its account's, its coins are
 * the sum of its records in "studentPoints".
 */
final class MyEndpoints {

    private MyEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put("/privilege/peasonalParCenter/getUserById", MyEndpoints::getUserById);
        r.put("/privilege/peasonalParCenter/getAccountStudent", MyEndpoints::getAccountStudent);
        r.put("/privilege/peasonalParCenter/fileUpload", MyEndpoints::fileUpload);
        r.put("/privilege/peasonalParCenter/editPas", MyEndpoints::editPas);
        r.put("/educational/studentPoints/getStudentPointsInfo", MyEndpoints::getStudentPointsInfo);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject profile(String studentId) {
        JsonObject all = data.getAsJsonObject("studentProfiles");
        if (!all.has(studentId)) all.add(studentId, new JsonObject());
        return all.getAsJsonObject(studentId);
    }

    private static boolean ofAccount(String account, String studentId) {
        JsonObject acc = account(account);
        return acc != null && acc.getAsJsonArray("students").contains(new JsonPrimitive(studentId));
    }

    /** The student's coin records, newest first. */
    private static List<JsonElement> points(String studentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("studentPoints")) {
            if (str(e.getAsJsonObject(), "studentId").equals(studentId)) list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject p) -> str(p, "createTime")).reversed());
        return new ArrayList<>(list);
    }

    /** The session student's profile (SingelStudentResult); the avatar as a URL on the client's host. */
    static void getUserById(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        JsonObject student = student(s.studentId());
        JsonObject profile = profile(s.studentId());
        int coins = 0;
        for (JsonElement p : points(s.studentId())) coins += p.getAsJsonObject().get("points").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("id", s.studentId());
        d.addProperty("studentNo", str(profile, "studentNo"));
        d.addProperty("name", student == null ? "" : str(student, "studentName"));
        d.addProperty("photo", empty(str(profile, "photo")) ? "" : c.baseUrl() + str(profile, "photo"));
        d.addProperty("phone", s.account());
        d.addProperty("learningCurrencyCount", String.valueOf(coins));
        c.ok("查询成功", d);
    }

    /** The students of the session's account (AllStudentDetailResult); present "1" marks the session's. */
    static void getAccountStudent(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        JsonArray list = new JsonArray();
        for (JsonElement id : account(s.account()).getAsJsonArray("students")) {
            JsonObject student = student(id.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("studentId", id.getAsString());
            item.addProperty("studentName", student == null ? "" : str(student, "studentName"));
            item.addProperty("present", id.getAsString().equals(s.studentId()) ? "1" : "0");
            list.add(item);
        }
        c.ok("查询成功", list);
    }

    /** The avatar: the "file" part is kept with the other uploads and becomes the student's photo. */
    static void fileUpload(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String path = CorrectEndpoints.keep(c);
        if (path == null) return;
        profile(s.studentId()).addProperty("photo", path);
        JsonObject d = new JsonObject();
        d.addProperty("url", c.baseUrl() + path);
        d.addProperty("httpUrl", c.baseUrl() + path);
        c.ok("上传成功", d);
    }

    /** The logged-in password change: the old password, then the new one twice. */
    static void editPas(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        JsonObject acc = account(s.account());
        if (!str(acc, "password").equals(c.param("oldPass"))) { c.fail("原密码错误"); return; }
        String newPass = c.param("newPass");
        if (empty(newPass)) { c.fail("新密码不能为空"); return; }
        if (!newPass.equals(c.param("verifyPass"))) { c.fail("两次输入的密码不一致"); return; }
        acc.addProperty("password", newPass);
        c.ok("密码修改成功", null);
    }

    /** A page of a student's coin records (CoinEntity), for a student of the session's account. */
    static void getStudentPointsInfo(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String studentId = c.param("studentId");
        if (empty(studentId) || !ofAccount(s.account(), studentId)) { c.fail("该学生不属于此账号"); return; }
        JsonArray list = new JsonArray();
        for (JsonElement e : page(points(studentId), c.param("pageNo"), c.param("pageSize"))) {
            JsonObject p = e.getAsJsonObject();
            JsonElement cls = data.getAsJsonObject("classes").get(str(p, "classId"));
            JsonObject item = new JsonObject();
            item.addProperty("className", cls == null ? "" : str(cls.getAsJsonObject(), "name"));
            item.addProperty("createTimeStr", str(p, "createTime").substring(0, 16));
            item.addProperty("typeName", str(p, "typeName"));
            item.addProperty("content", str(p, "content"));
            item.addProperty("points", p.get("points").getAsInt());
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        c.ok("查询成功", d);
    }
}

// Stand-in backend for the student app (a test/host stand-in, NOT the real server): the error
// book (subjects, error questions, correction attempts), the student's teachers, and the file
// upload with the uploaded files served back.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stubbackend.StubBackend.data;
import static stubbackend.StubBackend.empty;

/**
 * Endpoints under /score/correctAndroid (the app's, and the two the error-book pages call),
 * searchTeacherInfo, and /educational/eduMaterial/fileUpload. Error questions are in "errorNotes"
 * (one per student and question, with its correctId); the attempts of a correctId, oldest first,
 * in "correctDetails". A question's state is its last attempt's (none yet: "").
 */
final class CorrectEndpoints {
    static final String UPLOAD_PREFIX = "/upload/";
    /** Uploaded files by name, kept while the backend runs; seed media come from resources upload/. */
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, String> TYPES = Map.of("mp4", "video/mp4", "wav", "audio/wav",
            "mp3", "audio/mpeg", "amr", "audio/amr", "m4a", "audio/mp4", "jpg", "image/jpeg",
            "jpeg", "image/jpeg", "png", "image/png");

    private CorrectEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put("/score/correctAndroid/getSubject", CorrectEndpoints::getSubject);
        r.put("/score/correctAndroid/getDetail", CorrectEndpoints::getDetail);
        r.put("/score/correctAndroid/addCorrectDetail", CorrectEndpoints::addCorrectDetail);
        r.put("/score/correctAndroid/getErrorNoteList", CorrectEndpoints::getErrorNoteList);
        r.put("/score/correctAndroid/getQuestion", CorrectEndpoints::getQuestion);
        r.put("/privilege/student/searchTeacherInfo", CorrectEndpoints::searchTeacherInfo);
        r.put("/educational/eduMaterial/fileUpload", CorrectEndpoints::fileUpload);
    }

    /** The subjects, as [{id, name}]. */
    static void getSubject(StubBackend.Call c) {
        if (c.session() == null) return;
        JsonArray list = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("subjects")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", s.getAsJsonObject().get("subjectId").getAsString());
            item.addProperty("name", s.getAsJsonObject().get("name").getAsString());
            list.add(item);
        }
        c.ok("查询成功", list);
    }

    private static JsonObject note(String key, String value, String studentId) {
        for (JsonElement e : data.getAsJsonArray("errorNotes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get(key).getAsString().equals(value) && n.get("studentId").getAsString().equals(studentId)) return n;
        }
        return null;
    }

    private static JsonArray attempts(String correctId) {
        JsonObject all = data.getAsJsonObject("correctDetails");
        if (!all.has(correctId)) all.add(correctId, new JsonArray());
        return all.getAsJsonArray(correctId);
    }

    private static String state(JsonObject note) {
        JsonArray a = attempts(note.get("correctId").getAsString());
        return a.isEmpty() ? "" : a.get(a.size() - 1).getAsJsonObject().get("correctState").getAsString();
    }

    /** A stored "/upload/…" path as a URL on the host the client used. */
    private static String url(StubBackend.Call c, String path) {
        return path.startsWith("/") ? c.baseUrl() + path : path;
    }

    /** The attempts of the student's correctId, newest first. */
    static void getDetail(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String correctId = c.param("correctId");
        if (empty(correctId) || note("correctId", correctId, s.studentId()) == null) { c.fail("订正记录不存在"); return; }
        JsonArray list = new JsonArray();
        for (JsonElement e : attempts(correctId)) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("correctId", correctId);
            for (String f : new String[] {"correctVideo", "evaluateVoice"}) {
                if (d.has(f)) d.addProperty(f, url(c, d.get(f).getAsString()));
            }
            list.add(d);
        }
        for (int i = 0; i < list.size(); i++) list.get(i).getAsJsonObject().addProperty("count", String.valueOf(list.size() - i));
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        c.ok("查询成功", newestFirst);
    }

    /** Records an attempt (its video, its state; the teacher reviews it later). */
    static void addCorrectDetail(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String correctId = c.param("correctId");
        if (empty(correctId) || note("correctId", correctId, s.studentId()) == null) { c.fail("订正记录不存在"); return; }
        if (empty(c.param("correctVideo"))) { c.fail("请上传订正视频"); return; }
        JsonObject d = new JsonObject();
        String detailId = "d" + UUID.randomUUID().toString().substring(0, 8);
        d.addProperty("detailId", detailId);
        d.addProperty("correctState", empty(c.param("correctState")) ? "2" : c.param("correctState"));
        d.addProperty("correctVideo", c.param("correctVideo"));
        attempts(correctId).add(d);
        c.ok("提交成功", detailId);
    }

    private static JsonObject row(JsonObject n) {
        JsonObject row = new JsonObject();
        for (String f : new String[] {"correctId", "questionId", "questionNo", "content", "classId", "lessonId", "teacherId"}) {
            row.addProperty(f, n.get(f).getAsString());
        }
        row.addProperty("correctState", state(n));
        JsonElement t = data.getAsJsonObject("teachers").get(n.get("teacherId").getAsString());
        row.addProperty("teacherName", t == null ? "" : t.getAsJsonObject().get("name").getAsString());
        return row;
    }

    /**
     * The errorNote page's list: the student's questions of a subject and/or a lesson (and class),
     * by status: "" all, "0" 待消灭 (no attempt yet, or not passed), "1" 审核中, "2" 已解决.
     */
    static void getErrorNoteList(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String status = c.param("status") == null ? "" : c.param("status");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("errorNotes")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("studentId").getAsString().equals(s.studentId())) continue;
            boolean matches = true;
            for (String f : new String[] {"subjectId", "lessonId", "classId"}) {
                String want = c.param(f);
                if (!empty(want) && !want.equals(n.get(f).getAsString())) matches = false;
            }
            String state = state(n);
            String shown = state.equals("2") ? "1" : state.equals("0") ? "2" : "0";
            if (matches && (status.isEmpty() || status.equals(shown))) list.add(row(n));
        }
        c.ok("查询成功", list);
    }

    /** The errorNoteDetail page's question, with its explanation video's URL ("" when none). */
    static void getQuestion(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        JsonObject n = note("questionId", String.valueOf(c.param("questionId")), s.studentId());
        if (n == null) { c.fail("题目不存在"); return; }
        JsonObject q = row(n);
        q.addProperty("video", n.has("video") ? url(c, n.get("video").getAsString()) : "");
        c.ok("查询成功", q);
    }

    /** The student's teachers (one row each, with the first class they teach the student). */
    static void searchTeacherInfo(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String studentId = empty(c.param("stuId")) ? s.studentId() : c.param("stuId");
        Map<String, JsonObject> teachers = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("classes").entrySet()) {
            JsonObject cls = e.getValue().getAsJsonObject();
            String teacherId = cls.get("teacherId").getAsString();
            if (teachers.containsKey(teacherId) || !cls.getAsJsonArray("students").contains(new JsonPrimitive(studentId))) continue;
            JsonObject t = data.getAsJsonObject("teachers").getAsJsonObject(teacherId);
            JsonObject row = new JsonObject();
            row.addProperty("id", teacherId);
            row.addProperty("name", t.get("name").getAsString());
            row.addProperty("photo", t.get("photo").getAsString());
            row.addProperty("classId", e.getKey());
            teachers.put(teacherId, row);
        }
        JsonArray list = new JsonArray();
        teachers.values().forEach(list::add);
        c.ok("查询成功", list);
    }

    /** Multipart upload: keeps the "file" part and answers its path (url) and full URL (httpUrl). */
    static void fileUpload(StubBackend.Call c) {
        if (c.session() == null) return;
        String path = keep(c);
        if (path == null) return;
        JsonObject d = new JsonObject();
        d.addProperty("url", path);
        d.addProperty("httpUrl", c.baseUrl() + path);
        c.ok("上传成功", d);
    }

    /** Keeps the "file" part of a multipart request; its path under /upload/, or null (told) when there is none. */
    static String keep(StubBackend.Call c) {
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) { c.fail("请选择文件"); return null; }
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(c.body, delimiter, 0);
        while (at >= 0) {
            int headersEnd = indexOf(c.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = indexOf(c.body, delimiter, at + delimiter.length);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(c.body, at, headersEnd - at, StandardCharsets.UTF_8);
            int f = headers.indexOf("filename=\"");
            if (headers.contains("name=\"file\"") && f >= 0) {
                String original = headers.substring(f + 10, headers.indexOf('"', f + 10));
                int dot = original.lastIndexOf('.');
                String name = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : original.substring(dot).toLowerCase());
                byte[] content = Arrays.copyOfRange(c.body, headersEnd + 4, next - 2);
                uploads.put(name, content);
                return UPLOAD_PREFIX + name;
            }
            at = next;
        }
        c.fail("请选择文件");
        return null;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Serves an uploaded file, or a seed file shipped under resources stubbackend/upload/. */
    static void serveUpload(StubBackend.Call c) throws IOException {
        String name = c.path.substring(UPLOAD_PREFIX.length());
        String type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), "application/octet-stream");
        byte[] bytes = uploads.get(name);
        if (bytes == null && !name.contains("..") && !name.contains("/")) {
            try (InputStream in = StubBackend.class.getResourceAsStream("/stubbackend/upload/" + name)) {
                if (in != null) bytes = in.readAllBytes();
            }
        }
        if (bytes == null) c.notFound(); else c.bytes(200, type, bytes);
    }
}

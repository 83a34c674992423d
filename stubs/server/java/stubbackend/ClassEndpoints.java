// Stand-in backend for the student app (a test/host stand-in, NOT the real server): the "my
// classes" endpoints (a class's lessons, a lesson's files, papers and before-class video, the
// before-class test and whether it is done) and the lesson files they point at.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubbackend.StubBackend.data;
import static stubbackend.StubBackend.empty;

/**
 * Lessons come from the core "classes" and "lessons"; the area's own data is "lessonVideos"
 * (lessonId -> before-class video), "lessonFiles" (kind "1" video, "0" teaching material; fileType
 * is the file's format, "3" an animation), "lessonPapers" (paperTypeId "1" = before-class test) and
 * "beforeClassResults" (one per student and submitted test).
 */
final class ClassEndpoints {
    static final String FILE_PREFIX = "/lessonfile/";

    private ClassEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put("/educational/class/getToDoLesson", c -> lessons(c, false));
        r.put("/educational/class/getDoneLessonList", c -> lessons(c, true));
        r.put("/educational/class/getEndClassLessonListForApp", c -> lessons(c, true));
        r.put("/educational/class/class/findFileByLessonAndroid", ClassEndpoints::files);
        r.put("/homework/paperManagerios/getPaperByLessonId", ClassEndpoints::papers);
        r.put("/homework/paperManagerios/findBeforeClassVideo", ClassEndpoints::beforeClassVideo);
        r.put("/score/beforeClass/checkHasDone", ClassEndpoints::checkHasDone);
        // the pages' own calls: guide.html (the test) and paper.html (a paper's questions)
        r.put("/homework/paperManagerios/getPaperDetail", ClassEndpoints::paperDetail);
        r.put("/score/beforeClass/submitBefore", ClassEndpoints::submitBefore);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The class if the session's student is in it; otherwise replies a failure and gives null. */
    private static JsonObject classOf(StubBackend.Call c, StubBackend.Session s, String classId) {
        JsonElement k = classId == null ? null : data.getAsJsonObject("classes").get(classId);
        if (k == null) { c.fail("班级不存在"); return null; }
        for (JsonElement id : k.getAsJsonObject().getAsJsonArray("students")) {
            if (id.getAsString().equals(s.studentId())) return k.getAsJsonObject();
        }
        c.fail("该学生不在此班级");
        return null;
    }

    /** The lesson if its class has the session's student; otherwise replies a failure and gives null. */
    private static JsonObject lessonOf(StubBackend.Call c, StubBackend.Session s, String lessonId) {
        JsonElement l = lessonId == null ? null : data.getAsJsonObject("lessons").get(lessonId);
        if (l == null) { c.fail("课次不存在"); return null; }
        return classOf(c, s, str(l.getAsJsonObject(), "classId")) == null ? null : l.getAsJsonObject();
    }

    /** A class's lessons still to come (done false) or held (done true), by sortNo (ClassListEntity). */
    static void lessons(StubBackend.Call c, boolean done) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String classId = c.param("classId");
        JsonObject k = classOf(c, s, classId);
        if (k == null) return;
        JsonObject teacher = data.getAsJsonObject("teachers").getAsJsonObject(str(k, "teacherId"));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("lessons").entrySet()) {
            JsonObject l = e.getValue().getAsJsonObject();
            if (!classId.equals(str(l, "classId")) || l.get("done").getAsBoolean() != done) continue;
            JsonObject row = new JsonObject();
            row.addProperty("lessonId", e.getKey());
            row.addProperty("classId", classId);
            for (String f : new String[] {"sortNo", "content", "classDate", "week", "classTime"}) row.addProperty(f, str(l, f));
            row.addProperty("teacherName", teacher == null ? "" : str(teacher, "name"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt(r -> Integer.parseInt(str(r, "sortNo"))));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject d = new JsonObject();
        d.add("dataList", list);
        c.ok("查询成功", d);
    }

    /** A lesson's videos (fileType "1") or teaching materials ("0") (CourseEntity). */
    static void files(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String lessonId = c.param("courseId");
        if (lessonOf(c, s, lessonId) == null) return;
        String kind = "1".equals(c.param("fileType")) ? "1" : "0";
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lessonFiles")) {
            JsonObject f = e.getAsJsonObject();
            if (!lessonId.equals(str(f, "lessonId")) || !kind.equals(str(f, "kind"))) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[] {"id", "fileName", "fileType", "fileCapacity", "createTime"}) item.addProperty(k, str(f, k));
            item.addProperty("fileUrl", c.pageUrl(FILE_PREFIX + str(f, "file")));
            list.add(item);
        }
        c.ok("查询成功", list);
    }

    /** A lesson's papers without their questions (CourseEntity, PageIdEntity). */
    static void papers(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String lessonId = c.param("lessonId");
        if (lessonOf(c, s, lessonId) == null) return;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("lessonPapers").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (!lessonId.equals(str(p, "lessonId"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", e.getKey());
            for (String k : new String[] {"name", "paperNo", "paperTypeId", "paperType", "createTime"}) item.addProperty(k, str(p, k));
            item.addProperty("questionCount", String.valueOf(p.getAsJsonArray("questions").size()));
            list.add(item);
        }
        c.ok("查询成功", list);
    }

    /** The lesson's before-class video; an empty object when it has none (VideoEntity). */
    static void beforeClassVideo(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String lessonId = c.param("lessonId");
        if (lessonOf(c, s, lessonId) == null) return;
        JsonObject d = new JsonObject();
        JsonElement v = data.getAsJsonObject("lessonVideos").get(lessonId);
        if (v != null) {
            d.addProperty("id", str(v.getAsJsonObject(), "id"));
            d.addProperty("file_url", c.pageUrl(FILE_PREFIX + str(v.getAsJsonObject(), "file")));
            d.addProperty("file_name", str(v.getAsJsonObject(), "fileName"));
        }
        c.ok("查询成功", d);
    }

    /** The session student's result of a test, or null. */
    private static JsonObject result(String studentId, String paperId) {
        for (JsonElement e : data.getAsJsonArray("beforeClassResults")) {
            JsonObject r = e.getAsJsonObject();
            if (studentId.equals(str(r, "studentId")) && str(r, "paperId").equals(paperId)) return r;
        }
        return null;
    }

    /** The lesson's paper of that id; otherwise replies a failure and gives null. */
    private static JsonObject paperOf(StubBackend.Call c, String paperId, String lessonId) {
        JsonElement p = paperId == null ? null : data.getAsJsonObject("lessonPapers").get(paperId);
        if (p == null || !str(p.getAsJsonObject(), "lessonId").equals(lessonId)) { c.fail("试卷不存在"); return null; }
        return p.getAsJsonObject();
    }

    /** "1" when the student has submitted the lesson's before-class test, "0" when not (SendStateEntity). */
    static void checkHasDone(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String lessonId = c.param("lessonId");
        JsonObject l = lessonOf(c, s, lessonId);
        if (l == null) return;
        if (!str(l, "classId").equals(c.param("classId"))) { c.fail("课次不属于此班级"); return; }
        if (paperOf(c, c.param("paperId"), lessonId) == null) return;
        c.ok("查询成功", result(s.studentId(), c.param("paperId")) == null ? "0" : "1");
    }

    /**
     * A paper's questions for paper.html and guide.html; the answers, the analyses and their videos
     * only once the paper is no before-class test or the student has submitted it.
     */
    static void paperDetail(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String lessonId = c.param("lessonId");
        if (lessonOf(c, s, lessonId) == null) return;
        String paperId = c.param("paperId");
        JsonObject p = paperOf(c, paperId, lessonId);
        if (p == null) return;
        JsonObject mine = result(s.studentId(), paperId);
        boolean open = !"1".equals(str(p, "paperTypeId")) || mine != null;
        JsonArray questions = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            if (open) {
                if (!empty(str(q, "video"))) q.addProperty("video", c.pageUrl(FILE_PREFIX + str(q, "video")));
            } else {
                q.remove("answer");
                q.remove("analysis");
                q.remove("video");
            }
            questions.add(q);
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", paperId);
        d.addProperty("name", str(p, "name"));
        d.addProperty("paperType", str(p, "paperType"));
        d.add("questions", questions);
        if (mine != null) d.add("myAnswers", mine.get("answers"));
        c.ok("查询成功", d);
    }

    /** Stores the student's answers to a before-class test with the time taken and the right count. */
    static void submitBefore(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String lessonId = c.param("lessonId");
        JsonObject l = lessonOf(c, s, lessonId);
        if (l == null) return;
        String paperId = c.param("paperId");
        JsonObject p = paperOf(c, paperId, lessonId);
        if (p == null) return;
        if (!"1".equals(str(p, "paperTypeId"))) { c.fail("该试卷不是课前测"); return; }
        if (result(s.studentId(), paperId) != null) { c.fail("该测评已提交"); return; }
        JsonObject answers;
        try {
            answers = JsonParser.parseString(c.param("answers")).getAsJsonObject();
        } catch (RuntimeException e) {
            c.fail("答案格式错误");
            return;
        }
        int right = 0;
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (str(q, "answer").equals(answers.has(str(q, "id")) ? answers.get(str(q, "id")).getAsString() : null)) right++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("studentId", s.studentId());
        r.addProperty("classId", str(l, "classId"));
        r.addProperty("lessonId", lessonId);
        r.addProperty("paperId", paperId);
        r.addProperty("time", empty(c.param("time")) ? "" : c.param("time"));
        r.add("answers", answers);
        r.addProperty("rightCount", right);
        r.addProperty("total", p.getAsJsonArray("questions").size());
        r.addProperty("submitTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        data.getAsJsonArray("beforeClassResults").add(r);
        JsonObject d = new JsonObject();
        d.addProperty("rightCount", right);
        d.addProperty("total", p.getAsJsonArray("questions").size());
        c.ok("提交成功", d);
    }

    /** Serves a lesson file shipped under resources stubbackend/lessonfile/ (placeholders). */
    static void file(StubBackend.Call c) throws IOException {
        String name = c.path.substring(FILE_PREFIX.length());
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".pdf") ? "application/pdf" : null;
        if (type == null || name.contains("/") || name.contains("..")) { c.notFound(); return; }
        try (InputStream in = ClassEndpoints.class.getResourceAsStream("/stubbackend/lessonfile/" + name)) {
            if (in == null) c.notFound(); else c.bytes(200, type, in.readAllBytes());
        }
    }
}

// Stand-in backend for the student app (a test/host stand-in, NOT the real server): question
// practice (刷题): the textbook choice, a book's chapters, and for the hybrid pages a chapter's
// questions, the answer sheet's marking (kept as the student's records) and one question's detail.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static stubbackend.StubBackend.data;
import static stubbackend.StubBackend.empty;

/** Endpoints under /homework/doexercise. */
final class BrushEndpoints {
    private static final String BASE = "/homework/doexercise/";

    private BrushEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put(BASE + "textbookfindList", BrushEndpoints::textbooks);
        r.put(BASE + "getChapterByGradeAndTeachingVersion", BrushEndpoints::chapters);
        r.put(BASE + "getQuestionByChapter", BrushEndpoints::questions);
        r.put(BASE + "submitExercise", BrushEndpoints::submit);
        r.put(BASE + "getQuestionDetail", BrushEndpoints::detail);
    }

    private static JsonArray list(String key) { return data.getAsJsonArray(key); }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject byId(String key, String id) {
        for (JsonElement e : list(key)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The choices, in the order the screen shows them: subject, grade type, grade, textbook version. */
    static void textbooks(StubBackend.Call c) {
        if (c.session() == null) return;
        JsonArray subjects = new JsonArray();
        for (JsonElement e : list("subjects")) {
            JsonObject s = new JsonObject();
            s.addProperty("id", str(e.getAsJsonObject(), "subjectId"));
            s.addProperty("name", str(e.getAsJsonObject(), "name"));
            subjects.add(s);
        }
        JsonObject d = new JsonObject();
        d.add("subject", subjects);
        d.add("gradeTypeList", list("brushGradeTypes").deepCopy());
        d.add("gradeList", list("brushGrades").deepCopy());
        d.add("versionType", list("brushVersions").deepCopy());
        c.ok("查询成功", d);
    }

    /** The books of a subject, grade (of that grade type) and version, each with its chapters. */
    static void chapters(StubBackend.Call c) {
        if (c.session() == null) return;
        JsonObject grade = byId("brushGrades", c.param("gradeId"));
        JsonArray books = new JsonArray();
        for (JsonElement e : list("brushBooks")) {
            JsonObject b = e.getAsJsonObject();
            if (grade == null || !str(grade, "parentId").equals(c.param("gradeTypeId"))
                    || !str(b, "subjectId").equals(c.param("subjectId")) || !str(b, "gradeId").equals(c.param("gradeId"))
                    || !str(b, "versionTypeId").equals(c.param("versionTypeId"))) continue;
            JsonArray children = new JsonArray();
            for (JsonElement k : list("brushChapters")) {
                JsonObject ch = k.getAsJsonObject();
                if (!str(ch, "bookId").equals(str(b, "id"))) continue;
                JsonObject child = new JsonObject();
                child.addProperty("id", str(ch, "id"));
                child.addProperty("rank", str(ch, "rank"));
                child.addProperty("name", str(ch, "name"));
                children.add(child);
            }
            JsonObject book = new JsonObject();
            book.addProperty("id", str(b, "id"));
            book.addProperty("name", str(b, "name"));
            book.add("childrenList", children);
            books.add(book);
        }
        c.ok("查询成功", books);
    }

    private static JsonArray chapterQuestions(String chapterId) {
        JsonArray qs = new JsonArray();
        for (JsonElement e : list("brushQuestions")) {
            if (str(e.getAsJsonObject(), "chapterId").equals(chapterId)) qs.add(e);
        }
        return qs;
    }

    /** A chapter's questions without their answers, numbered from 1. */
    static void questions(StubBackend.Call c) {
        if (c.session() == null) return;
        JsonObject chapter = byId("brushChapters", c.param("chapterId"));
        if (chapter == null) { c.fail("章节不存在"); return; }
        JsonArray out = new JsonArray();
        JsonArray qs = chapterQuestions(str(chapter, "id"));
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(q, "id"));
            item.addProperty("sortNum", String.valueOf(i + 1));
            item.addProperty("content", str(q, "content"));
            item.add("options", q.get("options").deepCopy());
            out.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("chapterName", str(chapter, "name"));
        d.add("list", out);
        c.ok("查询成功", d);
    }

    /**
     * Marks an answer sheet (answers: JSON {questionId: "A".."D"}; questionTime: seconds) and keeps
     * it as the student's record. The report: the time, the share of right answers among all the
     * chapter's questions ("67%"), and per question isFlags "0" right, "1" wrong, "2" not answered.
     */
    static void submit(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        JsonObject chapter = byId("brushChapters", c.param("chapterId"));
        if (chapter == null) { c.fail("章节不存在"); return; }
        JsonObject answers;
        try {
            answers = JsonParser.parseString(empty(c.param("answers")) ? "{}" : c.param("answers")).getAsJsonObject();
        } catch (RuntimeException e) {
            c.fail("答案格式有误");
            return;
        }
        int seconds = 0;
        try { seconds = Math.max(0, Integer.parseInt(c.param("questionTime").trim())); } catch (RuntimeException ignored) { }
        String recordId = "r" + (list("brushRecords").size() + 1);
        JsonArray qs = chapterQuestions(str(chapter, "id"));
        JsonArray report = new JsonArray();
        JsonObject kept = new JsonObject();
        int right = 0;
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i).getAsJsonObject();
            String answer = answers.has(str(q, "id")) ? answers.get(str(q, "id")).getAsString() : "";
            String flag = answer.isEmpty() ? "2" : answer.equals(str(q, "answer")) ? "0" : "1";
            if (flag.equals("0")) right++;
            kept.addProperty(str(q, "id"), answer);
            JsonObject item = new JsonObject();
            item.addProperty("questionId", str(q, "id"));
            item.addProperty("answerId", recordId);
            item.addProperty("answerNo", answer);
            item.addProperty("sortNum", String.valueOf(i + 1));
            item.addProperty("isFlags", flag);
            report.add(item);
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", recordId);
        record.addProperty("studentId", s.studentId());
        record.addProperty("chapterId", str(chapter, "id"));
        record.addProperty("questionTime", seconds);
        record.add("answers", kept);
        list("brushRecords").add(record);

        JsonObject d = new JsonObject();
        d.addProperty("questionTime", (seconds >= 3600 ? seconds / 3600 + "小时" : "") + seconds % 3600 / 60 + "分" + seconds % 60 + "秒");
        d.addProperty("correct", (qs.size() == 0 ? 0 : Math.round(100f * right / qs.size())) + "%");
        d.add("questionList", report);
        c.ok("交卷成功", d);
    }

    /** One question with its answer, analysis, explanation video (absolute, or "") and the student's latest answer. */
    static void detail(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        JsonObject q = byId("brushQuestions", c.param("questionId"));
        if (q == null) { c.fail("题目不存在"); return; }
        String mine = "";
        for (JsonElement e : list("brushRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "studentId").equals(s.studentId()) && r.getAsJsonObject("answers").has(str(q, "id"))) {
                mine = r.getAsJsonObject("answers").get(str(q, "id")).getAsString();
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", str(q, "id"));
        d.addProperty("content", str(q, "content"));
        d.add("options", q.get("options").deepCopy());
        d.addProperty("answer", str(q, "answer"));
        d.addProperty("analysis", str(q, "analysis"));
        d.addProperty("video", empty(str(q, "video")) ? "" : c.pageUrl(str(q, "video")));
        d.addProperty("myAnswer", mine);
        c.ok("查询成功", d);
    }
}

// Stand-in backend for the student app (a test/host stand-in, NOT the real server): the learning
// reports (学情) and the student's class list.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubbackend.StubBackend.data;
import static stubbackend.StubBackend.empty;
import static stubbackend.StubBackend.page;
import static stubbackend.StubBackend.student;

/**
 * The reports of data.json "learnReports" (one per student, class, lesson and paper type: "1"
 * 课前测, "2" 课中测, "4" the class-end report, which has no lesson), their analyses as the report
 * pages fetch them, and the classes of data.json "classes" a student is in.
 */
final class LearnEndpoints {

    private LearnEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put("/score/stuAnalysis/getStuAllAnalysisList", LearnEndpoints::reportList);
        r.put("/score/stuAnalysis/getStuAnalysis", LearnEndpoints::stuAnalysis);
        r.put("/score/stuAnalysis/getStuClassSynthesizeAnalysis", LearnEndpoints::classAnalysis);
        r.put("/educational/class/getClassListForApp", LearnEndpoints::classList);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject cls(String classId) {
        JsonElement c = data.getAsJsonObject("classes").get(classId);
        return c == null ? null : c.getAsJsonObject();
    }

    private static String lessonName(String lessonId) {
        JsonElement l = empty(lessonId) ? null : data.getAsJsonObject("lessons").get(lessonId);
        return l == null ? "" : str(l.getAsJsonObject(), "content");
    }

    private static String campus(String classId) {
        JsonElement c = data.getAsJsonObject("learnCampuses").get(classId);
        return c == null ? "" : c.getAsString();
    }

    private static String studentName(String studentId) {
        JsonObject s = student(studentId);
        return s == null ? "" : str(s, "studentName");
    }

    /** The student's reports (of one class when classId is given), newest first. */
    private static List<JsonObject> reports(String studentId, String classId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("learnReports")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "studentId").equals(studentId) && (empty(classId) || str(r, "classId").equals(classId))) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
        return list;
    }

    /** Right answers of all answers, as "80%". */
    private static String accuracy(int right, int count) {
        return count == 0 ? "0%" : Math.round(right * 100.0 / count) + "%";
    }

    /** A page of the session student's reports (LearnEntity); classId narrows it to one class. */
    static void reportList(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject r : reports(s.studentId(), c.param("classId"))) {
            JsonObject cls = cls(str(r, "classId"));
            JsonObject item = new JsonObject();
            item.addProperty("studentId", s.studentId());
            item.addProperty("studentName", studentName(s.studentId()));
            item.addProperty("courseUnitId", str(r, "lessonId"));
            item.addProperty("courseUnitName", lessonName(str(r, "lessonId")));
            item.addProperty("paperTypeId", str(r, "paperTypeId"));
            item.addProperty("classId", str(r, "classId"));
            item.addProperty("className", cls == null ? "" : str(cls, "name"));
            item.addProperty("createTimeStr", str(r, "createTime"));
            items.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", page(items, c.param("pageNo"), c.param("pageSize")));
        d.addProperty("total", String.valueOf(items.size()));
        c.ok("查询成功", d);
    }

    /** One lesson test's report (课前测 "1" / 课中测 "2") as personBefore/personMiddle show it. */
    static void stuAnalysis(StubBackend.Call c) {
        if (c.session() == null) return;
        String lessonId = c.param("courseUnitId");
        String type = c.param("paperType");
        for (JsonObject r : reports(c.param("studentId"), c.param("classId"))) {
            if (empty(lessonId) || !str(r, "lessonId").equals(lessonId) || !str(r, "paperTypeId").equals(type)) continue;
            JsonObject cls = cls(str(r, "classId"));
            int count = r.get("textCount").getAsInt();
            int right = r.get("rightCount").getAsInt();
            int sum = r.get("paperSumScore").getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("paperName", lessonName(lessonId) + ("1".equals(type) ? "课前测" : "课中测"));
            d.addProperty("className", cls == null ? "" : str(cls, "name"));
            d.addProperty("campusName", campus(str(r, "classId")));
            d.addProperty("studentName", studentName(str(r, "studentId")));
            d.addProperty("textCount", String.valueOf(count));
            d.addProperty("rightCount", String.valueOf(right));
            d.addProperty("paperSumScore", String.valueOf(sum));
            d.addProperty("score", String.valueOf(Math.round(sum * (double) right / count)));
            d.addProperty("accuracy", accuracy(right, count));
            d.addProperty("createTimeStr", str(r, "createTime"));
            List<String> images = new ArrayList<>();
            for (JsonElement i : r.getAsJsonArray("images")) images.add(c.pageUrl("/hybridAPP/img/" + i.getAsString()));
            d.addProperty("imgUrl", String.join(",", images));
            c.ok("查询成功", d);
            return;
        }
        c.fail("暂无学情报告");
    }

    /** A finished class's class-end report ("4"): the student's lesson tests of that class, summed up. */
    static void classAnalysis(StubBackend.Call c) {
        if (c.session() == null) return;
        String classId = c.param("classId");
        List<JsonObject> reports = reports(c.param("studentId"), classId);
        JsonObject cls = cls(classId);
        if (cls == null || reports.stream().noneMatch(r -> str(r, "paperTypeId").equals("4"))) {
            c.fail("班级尚未结课，暂无结课报告");
            return;
        }
        int count = 0;
        int right = 0;
        JsonArray lessons = new JsonArray();
        for (int i = reports.size() - 1; i >= 0; i--) {
            JsonObject r = reports.get(i);
            if (str(r, "paperTypeId").equals("4")) continue;
            int n = r.get("textCount").getAsInt();
            int k = r.get("rightCount").getAsInt();
            count += n;
            right += k;
            JsonObject l = new JsonObject();
            l.addProperty("lessonName", lessonName(str(r, "lessonId")));
            l.addProperty("paperName", str(r, "paperTypeId").equals("1") ? "课前测" : "课中测");
            l.addProperty("textCount", String.valueOf(n));
            l.addProperty("rightCount", String.valueOf(k));
            l.addProperty("accuracy", accuracy(k, n));
            lessons.add(l);
        }
        JsonObject teacher = data.getAsJsonObject("teachers").getAsJsonObject(str(cls, "teacherId"));
        JsonObject d = new JsonObject();
        d.addProperty("paperName", "班级结课报告");
        d.addProperty("className", str(cls, "name"));
        d.addProperty("campusName", campus(classId));
        d.addProperty("teacherName", teacher == null ? "" : str(teacher, "name"));
        d.addProperty("studentName", studentName(c.param("studentId")));
        d.addProperty("classDate", str(cls, "startDate") + "~" + str(cls, "endDate"));
        d.addProperty("textCount", String.valueOf(count));
        d.addProperty("rightCount", String.valueOf(right));
        d.addProperty("accuracy", accuracy(right, count));
        d.add("lessons", lessons);
        c.ok("查询成功", d);
    }

    /** A page of the session student's classes (HistoryClassEntity): type "1" 在读, "2" 已结课. */
    static void classList(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        boolean finished = "2".equals(c.param("type"));
        List<JsonObject> classes = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("classes").entrySet()) {
            JsonObject cls = e.getValue().getAsJsonObject();
            boolean in = false;
            for (JsonElement id : cls.getAsJsonArray("students")) in |= id.getAsString().equals(s.studentId());
            if (!in || cls.get("finished").getAsBoolean() != finished) continue;
            JsonObject teacher = data.getAsJsonObject("teachers").getAsJsonObject(str(cls, "teacherId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", e.getKey());
            item.addProperty("name", str(cls, "name"));
            item.addProperty("teacherName", teacher == null ? "" : str(teacher, "name"));
            item.addProperty("startDateStr", str(cls, "startDate"));
            item.addProperty("endDateStr", str(cls, "endDate"));
            classes.add(item);
        }
        // 在读 by start, 已结课 the latest first
        classes.sort(finished ? Comparator.comparing((JsonObject o) -> str(o, "endDateStr")).reversed()
                : Comparator.comparing((JsonObject o) -> str(o, "startDateStr")));
        JsonObject d = new JsonObject();
        d.add("list", page(new ArrayList<>(classes), c.param("pageNo"), c.param("pageSize")));
        d.addProperty("total", String.valueOf(classes.size()));
        c.ok("查询成功", d);
    }
}

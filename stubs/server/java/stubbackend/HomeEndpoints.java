// Stand-in backend for the student app (a test/host stand-in, NOT the real server): the home tab's
// subject tasks (micro-lesson, error book, live lesson).
package stubbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static stubbackend.StubBackend.data;
import static stubbackend.StubBackend.empty;

/**
 * getMyMissionMap: the session student's tasks in one subject (TaskEntity), each left out when
 * there is none. They are worked out from the core classes and lessons and the other areas' data:
 * the micro-lesson is the earliest lesson still to come of the student's running classes in the
 * subject that has a before-class video ("lessonVideos"); the error book is the earliest lesson
 * with error questions still to eliminate ("errorNotes" whose last attempt in "correctDetails" is
 * missing or not passed); the live lesson is the earliest room of those classes that has not ended
 * ("liveRooms", long-running answer rooms left aside).
 */
final class HomeEndpoints {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private HomeEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put("/homework/missionApp/getMyMissionMap", HomeEndpoints::missionMap);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String subjectName(String subjectId) {
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            if (str(e.getAsJsonObject(), "subjectId").equals(subjectId)) return str(e.getAsJsonObject(), "name");
        }
        return null;
    }

    /** The class if the student is in it, it is of the subject and (when running) not finished; else null. */
    private static JsonObject classOf(String classId, String studentId, String subjectId, boolean running) {
        JsonElement k = data.getAsJsonObject("classes").get(classId);
        if (k == null) return null;
        JsonObject cls = k.getAsJsonObject();
        boolean in = false;
        for (JsonElement id : cls.getAsJsonArray("students")) in |= id.getAsString().equals(studentId);
        if (!in || !str(cls, "subjectId").equals(subjectId) || (running && cls.get("finished").getAsBoolean())) return null;
        return cls;
    }

    private static String teacherName(JsonObject cls) {
        JsonElement t = data.getAsJsonObject("teachers").get(str(cls, "teacherId"));
        return t == null ? "" : str(t.getAsJsonObject(), "name");
    }

    /** The micro-lesson: the earliest lesson to come, with a before-class video, of a running class. */
    private static JsonObject micLesson(String studentId, String subjectId) {
        String best = null;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("lessons").entrySet()) {
            JsonObject l = e.getValue().getAsJsonObject();
            if (l.get("done").getAsBoolean() || !data.getAsJsonObject("lessonVideos").has(e.getKey())
                    || classOf(str(l, "classId"), studentId, subjectId, true) == null) continue;
            if (best == null || str(l, "classDate").compareTo(str(lesson(best), "classDate")) < 0) best = e.getKey();
        }
        if (best == null) return null;
        JsonObject l = lesson(best);
        JsonObject cls = data.getAsJsonObject("classes").getAsJsonObject(str(l, "classId"));
        JsonObject d = new JsonObject();
        d.addProperty("lessonId", best);
        d.addProperty("classId", str(l, "classId"));
        d.addProperty("className", str(cls, "name"));
        d.addProperty("sortNo", str(l, "sortNo"));
        d.addProperty("content", str(l, "content"));
        d.addProperty("week", str(l, "week"));
        d.addProperty("classTime", str(l, "classTime"));
        d.addProperty("courseId", subjectId);
        d.addProperty("courseName", subjectName(subjectId));
        d.addProperty("teacherId", str(cls, "teacherId"));
        d.addProperty("teacherName", teacherName(cls));
        return d;
    }

    private static JsonObject lesson(String lessonId) {
        return data.getAsJsonObject("lessons").getAsJsonObject(lessonId);
    }

    /** Whether an error question is still to eliminate: no attempt yet, or the last one not passed ("1"). */
    private static boolean toEliminate(JsonObject note) {
        JsonElement attempts = data.getAsJsonObject("correctDetails").get(str(note, "correctId"));
        if (attempts == null || attempts.getAsJsonArray().isEmpty()) return true;
        JsonObject last = attempts.getAsJsonArray().get(attempts.getAsJsonArray().size() - 1).getAsJsonObject();
        return str(last, "correctState").equals("1");
    }

    /** The error book: the earliest lesson of the subject where the student has questions to eliminate. */
    private static JsonObject correct(String studentId, String subjectId) {
        String best = null;
        for (JsonElement e : data.getAsJsonArray("errorNotes")) {
            JsonObject n = e.getAsJsonObject();
            if (!str(n, "studentId").equals(studentId) || !str(n, "subjectId").equals(subjectId) || !toEliminate(n)) continue;
            String lessonId = str(n, "lessonId");
            if (best == null || str(lesson(lessonId), "classDate").compareTo(str(lesson(best), "classDate")) < 0) best = lessonId;
        }
        if (best == null) return null;
        JsonObject d = new JsonObject();
        d.addProperty("lessonId", best);
        d.addProperty("classId", str(lesson(best), "classId"));
        d.addProperty("lessonName", str(lesson(best), "content"));
        d.addProperty("sortNum", str(lesson(best), "sortNo"));
        return d;
    }

    /** The live lesson: the earliest room of a running class that has not ended; its state "0" to come, "1" live. */
    private static JsonObject live(String studentId, String subjectId) {
        String best = null;
        LocalDateTime now = LocalDateTime.now();
        for (String roomId : data.getAsJsonObject("liveRooms").keySet()) {
            JsonObject room = LiveEndpoints.room(roomId);
            if (str(room, "endTime").isEmpty() || !now.isBefore(LocalDateTime.parse(str(room, "endTime"), DATE_TIME))
                    || classOf(str(room, "classId"), studentId, subjectId, true) == null) continue;
            if (best == null || str(room, "startTime").compareTo(str(LiveEndpoints.room(best), "startTime")) < 0) best = roomId;
        }
        if (best == null) return null;
        JsonObject room = LiveEndpoints.room(best);
        LocalDateTime start = LocalDateTime.parse(str(room, "startTime"), DATE_TIME);
        JsonObject d = new JsonObject();
        d.addProperty("roomId", best);
        d.addProperty("type", str(room, "type"));
        d.addProperty("liveTitle", str(room, "liveTitle"));
        d.addProperty("liveState", now.isBefore(start) ? "0" : "1");
        d.addProperty("startTime", str(room, "startTime"));
        d.addProperty("endTime", str(room, "endTime"));
        d.addProperty("day", WEEK[start.getDayOfWeek().getValue() - 1]);
        d.addProperty("studentCode", str(room, "studentCode"));
        d.addProperty("teacherName", teacherName(data.getAsJsonObject("classes").getAsJsonObject(str(room, "classId"))));
        return d;
    }

    static void missionMap(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String subjectId = c.param("subjectId");
        if (empty(subjectId) || subjectName(subjectId) == null) { c.fail("学科不存在"); return; }
        JsonObject d = new JsonObject();
        d.add("micLesson", micLesson(s.studentId(), subjectId));
        d.add("correct", correct(s.studentId(), subjectId));
        d.add("live", live(s.studentId(), subjectId));
        c.ok("查询成功", d);
    }
}

// Stand-in backend for the student app (a test/host stand-in, NOT the real server): the message
// centre's endpoints (messages by type, reading one or all, the unread count).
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

/**
 * The messages of data.json "messages", each for one student (userId) of one type ("1" lesson,
 * "2" error correction, "3" live, "4" learning report), read ("1") or not ("0"). A message's
 * params name the lesson, class, correction or live room it points at; the lesson's class, number
 * and name and the room's join code are added from the core data when the message is served.
 */
final class MessageEndpoints {
    /** The message centre's lists by type. */
    private static final String[][] GROUPS = {{"1", "lesson"}, {"2", "correct"}, {"3", "liveStu"}, {"4", "analysis"}};

    private MessageEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put("/message/messageAndroid/getMessageForStuApp", MessageEndpoints::getMessages);
        r.put("/message/messageAndroid/readMessageForStuApp", MessageEndpoints::read);
        r.put("/message/messageAndroid/getCount", MessageEndpoints::count);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The student's messages (of one type when type is given), newest first. */
    private static List<JsonObject> messages(String studentId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "userId").equals(studentId) && (type == null || str(m, "messageType").equals(type))) list.add(m);
        }
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
        return list;
    }

    /** A message as the app reads it (MessageBean), its params as a JSON string. */
    private static JsonObject bean(JsonObject m) {
        JsonObject params = m.getAsJsonObject("params").deepCopy();
        String lessonId = params.has("lessonId") ? str(params, "lessonId") : str(params, "courseUnitId");
        JsonElement lesson = empty(lessonId) ? null : data.getAsJsonObject("lessons").get(lessonId);
        if (lesson != null) {
            JsonObject l = lesson.getAsJsonObject();
            params.addProperty("classId", str(l, "classId"));
            params.addProperty("sortNum", str(l, "sortNo"));
            params.addProperty("lessonName", str(l, "content"));
        }
        JsonElement room = params.has("roomId") ? data.getAsJsonObject("liveRooms").get(str(params, "roomId")) : null;
        if (room != null) params.addProperty("studentCode", str(room.getAsJsonObject(), "studentCode"));
        JsonObject b = new JsonObject();
        for (String f : new String[] {"messageId", "messageType", "title", "createTime", "isRead", "userId"}) {
            b.addProperty(f, str(m, f));
        }
        b.addProperty("deleted", "0");
        b.addProperty("params", StubBackend.GSON.toJson(params));
        return b;
    }

    private static int unread(List<JsonObject> messages) {
        int n = 0;
        for (JsonObject m : messages) if (str(m, "isRead").equals("0")) n++;
        return n;
    }

    /**
     * With messageType: that type's messages ({message: [...]}); without: the four types' lists
     * with their unread counts, for the message centre.
     */
    static void getMessages(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String type = c.param("messageType");
        JsonObject d = new JsonObject();
        if (!empty(type)) {
            JsonArray list = new JsonArray();
            for (JsonObject m : messages(s.studentId(), type)) list.add(bean(m));
            d.add("message", list);
        } else {
            for (String[] g : GROUPS) {
                List<JsonObject> messages = messages(s.studentId(), g[0]);
                JsonArray list = new JsonArray();
                for (JsonObject m : messages) list.add(bean(m));
                d.add(g[1], list);
                d.addProperty(g[1] + "Count", String.valueOf(unread(messages)));
            }
        }
        c.ok("查询成功", d);
    }

    /** Marks the student's message messageId read, or all of the student's messages without it. */
    static void read(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String id = c.param("messageId");
        boolean found = false;
        for (JsonObject m : messages(s.studentId(), null)) {
            if (empty(id) || str(m, "messageId").equals(id)) {
                m.addProperty("isRead", "1");
                found = true;
            }
        }
        if (!empty(id) && !found) {
            c.fail("消息不存在");
            return;
        }
        c.ok("操作成功", true);
    }

    /** The number of the student's unread messages. */
    static void count(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        c.ok("查询成功", unread(messages(s.studentId(), null)));
    }
}

// Stand-in backend for the student app (a test/host stand-in, NOT the real server): the live
// lessons' endpoints (live list and replays, room detail, attendance, the live SDK's sign).
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubbackend.StubBackend.data;
import static stubbackend.StubBackend.empty;

/**
 * Endpoints under /live. The rooms ("liveRooms") give their start relative to the time the data
 * was loaded ("-30m", "+2d 18:30") and their length in minutes (0: a long-running room with no
 * end), so that some are live, some upcoming and some ended whenever the backend runs. A room
 * belongs to a class; its students are the class's. Attendance is kept in the room.
 */
final class LiveEndpoints {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    /** Dates the app sends, padded or not. */
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final Pattern START = Pattern.compile("([+-]\\d+)m|([+-]\\d+)d (\\d\\d):(\\d\\d)");
    /** Students may enter this many minutes before the start. */
    private static final int EARLY_MINUTES = 20;

    /** The data the rooms' times were fixed for, and the time they are relative to. */
    private static JsonObject anchored;
    private static LocalDateTime anchor;

    private LiveEndpoints() { }

    static void register(Map<String, StubBackend.Endpoint> r) {
        r.put("/live/LiveAppStudent/getLiveList", LiveEndpoints::getLiveList);
        r.put("/live/LiveAppStudent/getRoomAndroid", LiveEndpoints::getRoom);
        r.put("/live/LiveAppStudent/checkLiveAttendance", LiveEndpoints::checkAttendance);
        r.put("/live/LiveAppStudent/updateliveAttendance", LiveEndpoints::updateAttendance);
        r.put("/live/liveManager/getSign", LiveEndpoints::getSign);
    }

    // ---- rooms ----

    /** The room, with its start and end fixed (the first time it is asked for), or null. */
    static JsonObject room(String roomId) {
        if (anchored != data) {
            anchored = data;
            anchor = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        }
        JsonElement e = roomId == null ? null : data.getAsJsonObject("liveRooms").get(roomId);
        if (e == null) return null;
        JsonObject room = e.getAsJsonObject();
        if (!room.has("startTime")) {
            Matcher m = START.matcher(room.get("start").getAsString());
            if (!m.matches()) throw new IllegalStateException("bad start of room " + roomId);
            LocalDateTime start = m.group(1) != null ? anchor.plusMinutes(Long.parseLong(m.group(1)))
                    : anchor.toLocalDate().plusDays(Long.parseLong(m.group(2)))
                            .atTime(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
            int minutes = room.get("minutes").getAsInt();
            room.addProperty("startTime", start.format(DATE_TIME));
            room.addProperty("endTime", minutes == 0 ? "" : start.plusMinutes(minutes).format(DATE_TIME));
        }
        return room;
    }

    private static LocalDateTime start(JsonObject room) {
        return LocalDateTime.parse(room.get("startTime").getAsString(), DATE_TIME);
    }

    /** The end, or null for a room that stays open. */
    private static LocalDateTime end(JsonObject room) {
        String end = room.get("endTime").getAsString();
        return end.isEmpty() ? null : LocalDateTime.parse(end, DATE_TIME);
    }

    private static boolean ended(JsonObject room) {
        LocalDateTime end = end(room);
        return end != null && !LocalDateTime.now().isBefore(end);
    }

    private static boolean started(JsonObject room) {
        return !LocalDateTime.now().isBefore(start(room));
    }

    private static JsonObject classOf(JsonObject room) {
        return data.getAsJsonObject("classes").getAsJsonObject(room.get("classId").getAsString());
    }

    private static boolean inClass(JsonObject room, String studentId) {
        for (JsonElement id : classOf(room).getAsJsonArray("students")) {
            if (id.getAsString().equals(studentId)) return true;
        }
        return false;
    }

    private static JsonArray playbacks(JsonObject room) {
        return room.has("playbacks") ? room.getAsJsonArray("playbacks") : new JsonArray();
    }

    /** The room of the request's roomId, if the session's student may see it; else replies a failure and null. */
    private static JsonObject studentsRoom(StubBackend.Call c, StubBackend.Session s) {
        JsonObject room = room(c.param("roomId"));
        if (room == null) { c.fail("直播间不存在"); return null; }
        if (!inClass(room, s.studentId())) { c.fail("您不在该直播的班级中"); return null; }
        return room;
    }

    /** The playback's token for the SDK: the room and session signed with the partner key. */
    private static String playbackToken(String roomId, String sessionId) {
        return md5(roomId + "&" + sessionId + "&" + partnerKey());
    }

    private static String partnerKey() {
        return data.getAsJsonObject("liveSign").get("partnerKey").getAsString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list coding: "1" not started, "2" live, "3" ended. */
    private static String listState(JsonObject room) {
        return ended(room) ? "3" : started(room) ? "2" : "1";
    }

    /** A row of getLiveList (LiveBean.ListBean / ReplayEntity.DataBean.ListBean). */
    private static JsonObject row(String roomId, JsonObject room, StubBackend.Call c) {
        JsonObject cls = classOf(room);
        LocalDateTime start = start(room);
        LocalDateTime end = end(room);
        JsonObject row = new JsonObject();
        row.addProperty("roomId", roomId);
        row.addProperty("type", room.get("type").getAsString());
        row.addProperty("liveState", listState(room));
        row.addProperty("liveTitle", room.get("liveTitle").getAsString());
        row.addProperty("subjectName", subjectName(cls.get("subjectId").getAsString()));
        row.addProperty("className", cls.get("name").getAsString());
        row.addProperty("liveDate", start.format(DATE));
        row.addProperty("week", WEEK[start.getDayOfWeek().getValue() - 1]);
        row.addProperty("timeRange", start.format(TIME) + (end == null ? "起" : "-" + end.format(TIME)));
        row.addProperty("studentCode", room.get("studentCode").getAsString());
        JsonArray playbacks = playbacks(room);
        if (playbacks.size() > 0) {
            String sessionId = playbacks.get(0).getAsJsonObject().get("sessionId").getAsString();
            row.addProperty("sessionId", sessionId);
            row.addProperty("token", playbackToken(roomId, sessionId));
            row.addProperty("playBackUrl", playbackUrl(c, roomId, sessionId));
        }
        return row;
    }

    private static String playbackUrl(StubBackend.Call c, String roomId, String sessionId) {
        return c.baseUrl() + "/live/playback?roomId=" + roomId + "&sessionId=" + sessionId;
    }

    private static String subjectName(String subjectId) {
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            if (e.getAsJsonObject().get("subjectId").getAsString().equals(subjectId)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static LocalDate date(String text) {
        return empty(text) ? null : LocalDate.parse(text.trim(), QUERY_DATE);
    }

    // ---- endpoints ----

    /**
     * queryType 1: the student's rooms that have not ended, soonest first; 2: the ended ones,
     * latest first (the replays). Both within startDate..endDate when given, paged.
     */
    static void getLiveList(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        String queryType = c.param("queryType");
        if (!"1".equals(queryType) && !"2".equals(queryType)) { c.fail("查询类型错误"); return; }
        LocalDate from;
        LocalDate to;
        try {
            from = date(c.param("startDate"));
            to = date(c.param("endDate"));
        } catch (DateTimeParseException e) {
            c.fail("日期格式错误");
            return;
        }
        if (from != null && to != null && from.isAfter(to)) { c.fail("开始时间不能大于结束时间"); return; }
        boolean replays = "2".equals(queryType);
        List<String> ids = new ArrayList<>();
        for (String roomId : data.getAsJsonObject("liveRooms").keySet()) {
            JsonObject room = room(roomId);
            LocalDate day = start(room).toLocalDate();
            if (inClass(room, s.studentId()) && ended(room) == replays
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                ids.add(roomId);
            }
        }
        Comparator<String> byStart = Comparator.comparing(id -> start(room(id)));
        ids.sort(replays ? byStart.reversed() : byStart);
        List<JsonElement> rows = new ArrayList<>();
        for (String id : ids) rows.add(row(id, room(id), c));
        JsonArray page = StubBackend.page(rows, c.param("currentPage"), c.param("pageSize"));
        int pageNo = 1;
        int pageSize = 10;
        try { pageNo = Math.max(1, Integer.parseInt(c.param("currentPage").trim())); } catch (RuntimeException ignored) { }
        try { pageSize = Math.max(1, Integer.parseInt(c.param("pageSize").trim())); } catch (RuntimeException ignored) { }
        JsonObject d = new JsonObject();
        d.add("list", page);
        d.addProperty("total", rows.size());
        d.addProperty("isLastPage", (long) pageNo * pageSize >= rows.size());
        c.ok("查询成功", d);
    }

    /** The room's detail (LiveDetailBean); its state coded "0" not started, "1" live, "2" ended. */
    static void getRoom(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        JsonObject room = studentsRoom(c, s);
        if (room == null) return;
        String roomId = c.param("roomId");
        JsonObject cls = classOf(room);
        LocalDateTime start = start(room);
        JsonObject d = new JsonObject();
        d.addProperty("roomId", roomId);
        d.addProperty("liveTitle", room.get("liveTitle").getAsString());
        d.addProperty("liveState", ended(room) ? "2" : started(room) ? "1" : "0");
        d.addProperty("type", room.get("type").getAsInt());
        d.addProperty("isLong", room.has("isLong") ? room.get("isLong").getAsInt() : 0);
        d.addProperty("studentCode", room.get("studentCode").getAsString());
        d.addProperty("classId", room.get("classId").getAsString());
        d.addProperty("className", cls.get("name").getAsString());
        d.addProperty("teacherId", cls.get("teacherId").getAsString());
        d.addProperty("teacherName", data.getAsJsonObject("teachers").getAsJsonObject(cls.get("teacherId").getAsString())
                .get("name").getAsString());
        d.addProperty("startTime", room.get("startTime").getAsString());
        d.addProperty("endTime", room.get("endTime").getAsString());
        d.addProperty("day", WEEK[start.getDayOfWeek().getValue() - 1]);
        JsonArray playbacks = playbacks(room);
        d.addProperty("playback", playbacks.size() > 0 ? 1 : 0);
        if (playbacks.size() > 0) {
            JsonArray list = new JsonArray();
            for (JsonElement e : playbacks) {
                JsonObject p = e.getAsJsonObject();
                String sessionId = p.get("sessionId").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("palybackName", p.get("name").getAsString());
                item.addProperty("roomId", roomId);
                item.addProperty("sessionId", sessionId);
                item.addProperty("token", playbackToken(roomId, sessionId));
                item.addProperty("createTime", room.get("endTime").getAsString());
                item.addProperty("playbackLength", String.valueOf(p.get("minutes").getAsInt() * 60));
                item.addProperty("playbackUrl", playbackUrl(c, roomId, sessionId));
                list.add(item);
            }
            d.add("playBackList", list);
        }
        c.ok("查询成功", d);
    }

    /** The room's attendance: student id -> how ("直播" or "回放") and when; made on first use. */
    private static JsonObject attendance(JsonObject room) {
        if (!room.has("attendance")) room.add("attendance", new JsonObject());
        return room.getAsJsonObject("attendance");
    }

    private static boolean record(JsonObject room, String studentId, String way) {
        JsonObject attendance = attendance(room);
        if (attendance.has(studentId)) return false;
        JsonObject entry = new JsonObject();
        entry.addProperty("way", way);
        entry.addProperty("time", LocalDateTime.now().format(DATE_TIME));
        attendance.add(studentId, entry);
        return true;
    }

    /**
     * Before entering a room or its playback: the student must be the session's and in the room's
     * class, and may enter from 20 minutes before the start; an ended room only by its playback.
     * The first entry is recorded as the student's attendance ("直播" or "回放").
     */
    static void checkAttendance(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        if (!s.studentId().equals(c.param("userNumber"))) { c.fail("学生信息不符"); return; }
        JsonObject room = studentsRoom(c, s);
        if (room == null) return;
        if (LocalDateTime.now().isBefore(start(room).minusMinutes(EARLY_MINUTES))) { c.fail("课前20分钟才可进教室"); return; }
        if (ended(room) && playbacks(room).size() == 0) { c.fail("直播已结束，暂无回放"); return; }
        record(room, s.studentId(), ended(room) ? "回放" : "直播");
        c.ok("签到成功", null);
    }

    /**
     * Watching an ended room's playback counts as attending it: data is true when this records
     * the student's attendance, false when it was already recorded.
     */
    static void updateAttendance(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        if (!s.studentId().equals(c.param("userNumber"))) { c.fail("学生信息不符"); return; }
        JsonObject room = studentsRoom(c, s);
        if (room == null) return;
        if (!ended(room) || playbacks(room).size() == 0) { c.fail("该直播暂无回放"); return; }
        c.ok("考勤已更新", record(room, s.studentId(), "回放"));
    }

    /**
     * Signs the entry the app asks for (room, user, role, avatar) with the partner key, as the live
     * SDK checks it: md5 of the parameters sorted by name, then the key. stuNo is the student's
     * user number in the room.
     */
    static void getSign(StubBackend.Call c) {
        StubBackend.Session s = c.session();
        if (s == null) return;
        if (!s.studentId().equals(c.param("studentId"))) { c.fail("学生信息不符"); return; }
        JsonObject room = studentsRoom(c, s);
        if (room == null) return;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("room_id", c.param("roomId"));
        params.put("user_name", c.param("userName") == null ? "" : c.param("userName"));
        params.put("user_number", s.studentId());
        params.put("user_role", c.param("userRole") == null ? "" : c.param("userRole"));
        params.put("user_avatar", c.param("userAvatar") == null ? "" : c.param("userAvatar"));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) text.append(p.getKey()).append('=').append(p.getValue()).append('&');
        JsonObject d = new JsonObject();
        d.addProperty("sign", md5(text + "partner_key=" + partnerKey()));
        d.addProperty("stuNo", s.studentId());
        c.ok("获取成功", d);
    }
}

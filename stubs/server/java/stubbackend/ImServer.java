// IM stand-in server for the student app (a test/host stand-in, NOT the real server): listens on
// StubBackend.HOST port 8888 and speaks the frames of the IM client library's replacement
// (stubs/lib/com/zhangwuji/im: TcpPacket for the frame, packets.Command for the bodies). It logs
// in the students and teachers of data.json (IM password 123456), relays chats between logged-in
// users, keeps the chats of users who are offline until they ask for them, and answers history
// pages from every chat it has relayed. Its state lives in memory until the next reset.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The IM server; all its state is guarded by ImServer.class. */
public final class ImServer {
    public static final int PORT = 8888;
    /** The password of every IM login (the app logs in with it). */
    static final String PASSWORD = "123456";

    private static ServerSocket server;
    private static final Set<Client> clients = new HashSet<>();
    /** userId -> the connection it logged in on last. */
    private static final Map<String, Client> online = new HashMap<>();
    /** userId -> the chats sent to it while it was offline, oldest first. */
    private static final Map<String, List<JsonObject>> offline = new HashMap<>();
    /** Every chat relayed, oldest first. */
    private static final List<JsonObject> chats = new ArrayList<>();

    private ImServer() { }

    /** Starts listening on HOST:8888; a no-op while it is running. */
    static synchronized void start() throws IOException {
        if (server != null) return;
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(StubBackend.HOST, PORT), 50);
        server = s;
        Thread t = new Thread(() -> accept(s), "im-server");
        t.setDaemon(true);
        t.start();
    }

    /** Stops listening and closes every connection (the kept chats stay until the next reset). */
    static synchronized void stop() {
        if (server != null) {
            try { server.close(); } catch (IOException ignored) { }
        }
        server = null;
        closeAll();
    }

    /** Closes every connection and forgets the logins, the kept chats and the history. */
    static synchronized void reset() {
        closeAll();
        offline.clear();
        chats.clear();
    }

    private static void closeAll() {
        for (Client c : clients) c.close();
        clients.clear();
        online.clear();
    }

    private static void accept(ServerSocket s) {
        while (true) {
            Socket socket;
            try {
                socket = s.accept();
            } catch (IOException e) {
                return; // closed by stop()
            }
            Client c;
            try {
                c = new Client(socket);
            } catch (IOException e) {
                try { socket.close(); } catch (IOException ignored) { }
                continue;
            }
            synchronized (ImServer.class) {
                if (server != s) { c.close(); return; }
                clients.add(c);
            }
            Thread t = new Thread(c::read, "im-client");
            t.setDaemon(true);
            t.start();
        }
    }

    /** Is id a student (or, for a teacher's login, a teacher) of data.json? */
    private static boolean known(String id, boolean teacher) {
        if (id == null) return false;
        synchronized (StubBackend.class) {
            return StubBackend.data().getAsJsonObject(teacher ? "teachers" : "students").has(id);
        }
    }

    /** One connection: reads frames and answers them. */
    private static final class Client {
        final Socket socket;
        final OutputStream out;
        /** The id logged in on this connection, or null. */
        String userId;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void read() {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                while (true) {
                    if (in.readByte() != 'Z' || in.readByte() != 'I') throw new IOException("not a frame");
                    byte[] name = new byte[in.readUnsignedByte()];
                    in.readFully(name);
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    handle(new String(name, StandardCharsets.US_ASCII), new String(body, StandardCharsets.UTF_8));
                }
            } catch (IOException | RuntimeException e) {
                if (!(e instanceof IOException)) e.printStackTrace();
            } finally {
                synchronized (ImServer.class) {
                    clients.remove(this);
                    if (userId != null && online.get(userId) == this) online.remove(userId);
                }
                close();
            }
        }

        void handle(String command, String text) {
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            switch (command) {
                case "COMMAND_STUDENT_LOGIN_REQ", "COMMAND_LOGIN_REQ" -> login(body, command.equals("COMMAND_LOGIN_REQ"));
                case "COMMAND_CHAT_REQ" -> chat(body);
                case "COMMAND_GET_MESSAGE_REQ" -> messages(body);
                default -> System.err.println("ImServer: unknown command " + command);
            }
        }

        void login(JsonObject body, boolean teacher) {
            String id = string(body, "loginname");
            boolean ok = known(id, teacher) && PASSWORD.equals(string(body, "password"));
            JsonObject data = null;
            synchronized (ImServer.class) {
                if (ok) {
                    if (userId != null && online.get(userId) == this) online.remove(userId);
                    userId = id;
                    online.put(id, this);
                    data = new JsonObject();
                    data.addProperty("userId", id);
                }
                send("COMMAND_LOGIN_RESP", answer("COMMAND_LOGIN_RESP", ok, ok ? "登录成功" : "账号或密码错误", data));
            }
        }

        /** Keeps the chat, hands it to the receiver (or keeps it for it), and answers the sender. */
        void chat(JsonObject chat) {
            String to = string(chat, "to");
            boolean toKnown = known(to, false) || known(to, true);
            synchronized (ImServer.class) {
                if (userId == null || !toKnown) {
                    send("COMMAND_CHAT_RESP", answer("COMMAND_CHAT_RESP", false, userId == null ? "未登录" : "接收者不存在", null));
                    return;
                }
                chat.addProperty("from", userId);
                if (string(chat, "createTime") == null) chat.addProperty("createTime", System.currentTimeMillis());
                chats.add(chat);
                Client receiver = online.get(to);
                if (receiver != null) {
                    receiver.send("COMMAND_CHAT_REQ", answer("COMMAND_CHAT_REQ", true, "新消息", chat));
                } else {
                    offline.computeIfAbsent(to, k -> new ArrayList<>()).add(chat);
                }
                send("COMMAND_CHAT_RESP", answer("COMMAND_CHAT_RESP", true, receiver != null ? "发送成功" : "对方离线，消息已保存", chat));
            }
        }

        /** type 0: the kept offline chats (then forgotten); type 1: a page of history with fromUserId. */
        void messages(JsonObject req) {
            int type = number(req, "type", 0);
            String me = string(req, "userId");
            synchronized (ImServer.class) {
                if (userId == null || (me != null && !me.equals(userId))) {
                    JsonObject a = answer("COMMAND_GET_MESSAGE_RESP", false, userId == null ? "未登录" : "只能查看自己的消息", null);
                    a.addProperty("type", type);
                    send("COMMAND_GET_MESSAGE_RESP", a);
                    return;
                }
                JsonObject friends = new JsonObject();
                if (type == 0) {
                    List<JsonObject> kept = offline.remove(userId);
                    if (kept != null) {
                        for (JsonObject c : kept) {
                            String from = string(c, "from");
                            if (!friends.has(from)) friends.add(from, new JsonArray());
                            friends.getAsJsonArray(from).add(c);
                        }
                    }
                } else {
                    String peer = string(req, "fromUserId");
                    List<JsonObject> between = new ArrayList<>();
                    for (JsonObject c : chats) {
                        String from = string(c, "from");
                        String to = string(c, "to");
                        if (userId.equals(from) && to.equals(peer) || userId.equals(to) && from.equals(peer)) between.add(c);
                    }
                    // offset = how many of the newest the client holds; the page is the count before them
                    int count = number(req, "count", 10);
                    int end = Math.max(0, between.size() - Math.max(0, number(req, "offset", 0)));
                    JsonArray page = new JsonArray();
                    for (int i = Math.max(0, end - (count > 0 ? count : 10)); i < end; i++) page.add(between.get(i));
                    if (peer != null) friends.add(peer, page);
                }
                JsonObject data = new JsonObject();
                data.addProperty("userId", userId);
                data.add("friends", friends);
                JsonObject a = answer("COMMAND_GET_MESSAGE_RESP", true, "查询成功", data);
                a.addProperty("type", type);
                send("COMMAND_GET_MESSAGE_RESP", a);
            }
        }

        /** Writes one frame (format in stubs/lib/com/zhangwuji/im/TcpPacket.java). */
        void send(String command, JsonObject body) {
            byte[] name = command.getBytes(StandardCharsets.US_ASCII);
            byte[] json = StubBackend.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream d = new DataOutputStream(bytes)) {
                d.writeByte('Z');
                d.writeByte('I');
                d.writeByte(name.length);
                d.write(name);
                d.writeInt(json.length);
                d.write(json);
            } catch (IOException ignored) { }
            try {
                out.write(bytes.toByteArray());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try { socket.close(); } catch (IOException ignored) { }
        }
    }

    /** {code: 0 or 1, msg, command, data}. */
    private static JsonObject answer(String command, boolean ok, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", ok ? 0 : 1);
        o.addProperty("msg", msg);
        o.addProperty("command", command);
        if (data != null) o.add("data", data);
        return o;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int number(JsonObject o, String key, int otherwise) {
        try { return o.get(key).getAsInt(); } catch (RuntimeException e) { return otherwise; }
    }
}

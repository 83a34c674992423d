// Stand-in backend for the student app: a test/host stand-in for the school's server, NOT the real
// server. It serves the app's API on 127.0.0.1:199 and the hybrid web pages on 127.0.0.1:8778 (both
// ports serve everything; the system property stubbackend.host gives another loopback address),
// with its data seeded from stubbackend/data.json and kept in memory.
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in backend. Endpoints are registered by path in {@link #ROUTES} (exact paths) and
 * {@link #PREFIX_ROUTES} (path prefixes); each is a {@link Endpoint} taking a {@link Call}.
 * Every call runs while holding the class lock, so handlers read and change the data freely.
 * Replies are buffered in the Call and sent after the lock is released.
 */
public final class StubBackend {
    public static final String HOST = System.getProperty("stubbackend.host", "127.0.0.1");
    public static final int API_PORT = 199;
    public static final int PAGE_PORT = 8778;

    /** One endpoint. */
    public interface Endpoint {
        void handle(Call c) throws Exception;
    }

    /** A logged-in session: the token maps to the account (phone) and the chosen student. */
    public record Session(String token, String account, String studentId) { }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Endpoint> ROUTES = new HashMap<>();
    static final Map<String, Endpoint> PREFIX_ROUTES = new LinkedHashMap<>();

    static {
        LoginEndpoints.register(ROUTES);
        BrushEndpoints.register(ROUTES);
        ClassEndpoints.register(ROUTES);
        LearnEndpoints.register(ROUTES);
        LiveEndpoints.register(ROUTES);
        MessageEndpoints.register(ROUTES);
        CorrectEndpoints.register(ROUTES);
        MyEndpoints.register(ROUTES);
        HomeEndpoints.register(ROUTES);
        PREFIX_ROUTES.put("/hybridAPP/", StubBackend::serveResource);
        PREFIX_ROUTES.put(LoginEndpoints.DOWNLOAD_PREFIX, LoginEndpoints::download);
        PREFIX_ROUTES.put(ClassEndpoints.FILE_PREFIX, ClassEndpoints::file);
        PREFIX_ROUTES.put(CorrectEndpoints.UPLOAD_PREFIX, CorrectEndpoints::serveUpload);
    }

    // ---- state (guarded by StubBackend.class) ----
    private static final List<HttpServer> servers = new ArrayList<>();
    private static ExecutorService executor;
    static JsonObject data;
    /** token -> session. */
    static final Map<String, Session> tokens = new HashMap<>();
    /**
     * account -> last SMS code "sent" to it. One inbox per phone: getVerificationCode (SMS login)
     * and editPCode (password reset) both write here, and the last code sent is the valid one.
     */
    static final Map<String, String> codes = new HashMap<>();
    /** Accounts that passed a code check in checkStudent and may log in once without password. */
    static final Set<String> codeVerified = new HashSet<>();

    private StubBackend() { }

    // ---- public API ----

    /** Starts the backend on 127.0.0.1:199 and :8778; a no-op while it is running. */
    public static synchronized void start() {
        if (!servers.isEmpty()) return;
        if (data == null) reset();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        try {
            for (int port : new int[] {API_PORT, PAGE_PORT}) {
                HttpServer s = HttpServer.create(new InetSocketAddress(HOST, port), 50);
                s.createContext("/", StubBackend::dispatch);
                s.setExecutor(executor);
                s.start();
                servers.add(s);
            }
            ImServer.start();
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException("stand-in backend could not bind its ports", e);
        }
    }

    /** Stops the servers (the data stays until the next reset). */
    public static synchronized void stop() {
        for (HttpServer s : servers) s.stop(0);
        servers.clear();
        ImServer.stop();
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    /** Reloads the seed data and forgets tokens, sent codes and code checks. */
    public static synchronized void reset() {
        try (InputStream in = StubBackend.class.getResourceAsStream("/stubbackend/data.json")) {
            if (in == null) throw new IllegalStateException("stubbackend/data.json not on the classpath");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        codes.clear();
        codeVerified.clear();
        ImServer.reset();
    }

    /** Forgets every login, as the server's session timeout would: their tokens answer code 50008. */
    public static synchronized void expireSessions() {
        tokens.clear();
    }

    /** The last SMS code sent to the account (by getVerificationCode or editPCode), or null. */
    public static synchronized String sentCode(String account) {
        return codes.get(account);
    }

    /** The live data; changes are seen by the running backend (until the next reset). */
    public static synchronized JsonObject data() {
        if (data == null) reset();
        return data;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in backend on http://" + HOST + ":" + API_PORT + " and :" + PAGE_PORT);
        Thread.currentThread().join();
    }

    // ---- data helpers for endpoints ----

    /** The account object for a phone number, or null. */
    static JsonObject account(String phone) {
        if (phone == null) return null;
        JsonElement a = data.getAsJsonObject("accounts").get(phone);
        return a != null && a.isJsonObject() ? a.getAsJsonObject() : null;
    }

    /** The student object for an id, or null. */
    static JsonObject student(String studentId) {
        if (studentId == null) return null;
        JsonElement s = data.getAsJsonObject("students").get(studentId);
        return s != null && s.isJsonObject() ? s.getAsJsonObject() : null;
    }

    static String newToken(String account, String studentId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(token, account, studentId));
        return token;
    }

    /** The pageNo-th page (from 1) of pageSize items; a missing or bad number means page 1 of 10. */
    static JsonArray page(List<JsonElement> items, String pageNo, String pageSize) {
        int no = 1;
        int size = 10;
        try { no = Math.max(1, Integer.parseInt(pageNo.trim())); } catch (RuntimeException ignored) { }
        try { size = Math.max(1, Integer.parseInt(pageSize.trim())); } catch (RuntimeException ignored) { }
        JsonArray page = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(items.size(), no * size); i++) page.add(items.get(i));
        return page;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- dispatch ----

    private static void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            Call c = new Call(ex);
            try {
                synchronized (StubBackend.class) {
                    Endpoint e = ROUTES.get(c.path);
                    if (e == null) {
                        for (Map.Entry<String, Endpoint> p : PREFIX_ROUTES.entrySet()) {
                            if (c.path.startsWith(p.getKey())) { e = p.getValue(); break; }
                        }
                    }
                    if (e == null) c.notFound(); else e.handle(c);
                }
            } catch (Exception err) {
                err.printStackTrace();
                c.bytes(500, "text/plain; charset=UTF-8", String.valueOf(err).getBytes(StandardCharsets.UTF_8));
            }
            c.send();
        }
    }

    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("html", "text/html; charset=UTF-8"), Map.entry("htm", "text/html; charset=UTF-8"),
            Map.entry("js", "application/javascript; charset=UTF-8"), Map.entry("css", "text/css; charset=UTF-8"),
            Map.entry("json", "application/json; charset=UTF-8"), Map.entry("txt", "text/plain; charset=UTF-8"),
            Map.entry("png", "image/png"), Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"),
            Map.entry("gif", "image/gif"), Map.entry("svg", "image/svg+xml"), Map.entry("mp3", "audio/mpeg"),
            Map.entry("mp4", "video/mp4"));

    /** Serves a file shipped under resources stubbackend/ (e.g. /hybridAPP/html/x.html); 404 otherwise. */
    static void serveResource(Call c) throws IOException {
        String p = c.path;
        int dot = p.lastIndexOf('.');
        String type = dot < 0 ? null : TYPES.get(p.substring(dot + 1).toLowerCase());
        if (type == null || p.contains("..") || p.endsWith("/")) { c.notFound(); return; }
        try (InputStream in = StubBackend.class.getResourceAsStream("/stubbackend" + p)) {
            if (in == null) c.notFound(); else c.bytes(200, type, in.readAllBytes());
        }
    }

    /** One request: its parsed parameters, and the reply being built. */
    public static final class Call {
        public final HttpExchange ex;
        public final String method;
        public final String path;
        /** The raw request body (multipart uploads can be parsed from it). */
        public final byte[] body;
        /** Query parameters and x-www-form-urlencoded body fields (body wins), UTF-8 decoded. */
        public final Map<String, String> params = new HashMap<>();
        private int status = 200;
        private String type = "application/json; charset=UTF-8";
        private byte[] reply = new byte[0];

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery());
            String ct = header("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.ISO_8859_1));
            }
        }

        private void parseForm(String raw) {
            if (empty(raw)) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** A query/form parameter, or null when absent. */
        public String param(String name) { return params.get(name); }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** Replies {code, msg, data}; data is left out when null. */
        public void reply(String code, String msg, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            if (data != null) o.add("data", data instanceof JsonElement j ? j : GSON.toJsonTree(data));
            bytes(200, "application/json; charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        public void ok(String msg, Object data) { reply("0", msg, data); }

        public void fail(String msg) { reply("1", msg, null); }

        public void bytes(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.type = contentType;
            this.reply = bytes;
        }

        public void notFound() {
            bytes(404, "text/plain; charset=UTF-8", ("404 Not Found: " + path).getBytes(StandardCharsets.UTF_8));
        }

        /**
         * The session of the request's {@code token} header; for an unknown or missing token this
         * replies code "50008" and returns null (the handler then just returns).
         */
        public Session session() {
            String t = header("token");
            Session s = t == null ? null : tokens.get(t);
            if (s == null) reply("50008", "登录失效，请重新登录", null);
            return s;
        }

        /** http://host:port the client used (from the Host header). */
        public String baseUrl() {
            String h = header("Host");
            return "http://" + (empty(h) ? HOST + ":" + API_PORT : h);
        }

        /** Absolute URL of a page on the page port, on the host name the client used. */
        public String pageUrl(String pagePath) {
            String h = header("Host");
            String name = empty(h) ? HOST : h.startsWith("[") ? h.substring(0, h.indexOf(']') + 1)
                    : h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
            return "http://" + name + ":" + PAGE_PORT + (pagePath.startsWith("/") ? "" : "/") + pagePath;
        }

        void send() throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
            if (reply.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(reply); }
        }
    }
}

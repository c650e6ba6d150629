package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's server (the maker's, which can't be had here): the dispatcher. It answers
 * REST and SSE requests over the JDK's HTTP server on 127.0.0.1:PORT and the app's sockets over
 * Java-WebSocket on PORT+1. Every request path arrives as the app builds it (DynamicBaseUrlInterceptor
 * only swaps scheme, host and port), so each area registers the paths its screens call, e.g.
 * "/mystery/user/getUserInfo". Replies have the shape the app's result beans parse:
 * {"code":200,"msg":"success","data":…}. State lives in memory, per signed-in user (the token decides
 * the user); lists no request creates are read from stubs/backend/data.
 *
 * Run alone: java -cp … backend.Backend [port] (default 8080).
 */
public final class Backend {

    /** A route: returns the reply's data (wrapped with code 200), a {@link Reply}, or {@link #STREAMED}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A socket path's handler; one instance a connection. */
    public interface SocketHandler {
        default void onOpen(Socket socket) throws Exception {}
        default void onText(Socket socket, String text) throws Exception {}
        default void onBinary(Socket socket, byte[] bytes) throws Exception {}
        default void onClose(Socket socket) {}
    }

    public interface SocketFactory {
        SocketHandler create();
    }

    /** An explicit reply: another code than 200, or data under its own message. */
    public static final class Reply {
        public final int code;
        public final String msg;
        public final Object data;

        public Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** Thrown by a handler to answer with a code and message (a refusal the app shows). */
    public static final class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Returned by a handler that wrote the reply itself (an SSE stream, a file). */
    public static final Object STREAMED = new Object();

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final int TOKEN_INVALID = 4011;

    private static final AtomicLong IDS = new AtomicLong(1000);

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<String[]> patterns = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> patternHandlers = new ConcurrentHashMap<>();
    private final Map<String, SocketFactory> sockets = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Every path asked that no area answers, for the log and for tests. */
    public final List<String> unrouted = Collections.synchronizedList(new ArrayList<>());
    public final Users users = new Users();
    private final File dataDir;
    private HttpServer http;
    private WebSocketServer ws;
    private int port;

    public Backend() {
        dataDir = new File(System.getProperty("backend.data", "stubs/backend/data"));
        AccountRoutes.register(this);
        DeviceRoutes.register(this);
        RingRoutes.register(this);
        AiChatRoutes.register(this);
        BrainRoutes.register(this);
        TranslateRoutes.register(this);
        MusicRoutes.register(this);
        ShopRoutes.register(this);
        MineRoutes.register(this);
        SpeechRoutes.register(this);
        get("/files/{name}", call -> {
            byte[] bytes = files.get(call.var("name"));
            if (bytes == null) {
                throw new Refusal(404, "no such file");
            }
            call.exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = call.exchange.getResponseBody()) {
                out.write(bytes);
            }
            return STREAMED;
        });
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend: http://127.0.0.1:" + backend.port() + "/ , sockets ws://127.0.0.1:" + (backend.port() + 1) + "/");
        new CountDownLatch(1).await();
    }

    // ---- set-up ----

    public void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    public void put(String path, Handler handler) {
        route("PUT", path, handler);
    }

    public void delete(String path, Handler handler) {
        route("DELETE", path, handler);
    }

    /** Any method. A path segment "{name}" matches one segment, read back with {@link Call#var}. */
    public void any(String path, Handler handler) {
        route("*", path, handler);
    }

    public void route(String method, String path, Handler handler) {
        String key = method + " " + path;
        if (path.contains("{")) {
            patterns.add(new String[]{method, path});
            patternHandlers.put(key, handler);
        } else {
            routes.put(key, handler);
        }
    }

    public void socket(String path, SocketFactory factory) {
        sockets.put(path, factory);
    }

    /** A data file under stubs/backend/data, parsed. */
    public JsonElement data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend data " + name, e);
        }
    }

    /** A server-made id. */
    public static long nextId() {
        return IDS.incrementAndGet();
    }

    /** Object storage stand-in: keeps the bytes and returns the URL that serves them back. */
    public String storeFile(String name, byte[] bytes) {
        String key = nextId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return baseUrl() + "files/" + key;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public int port() {
        return port;
    }

    // ---- run ----

    public Backend start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        ws = new Sockets(new InetSocketAddress("127.0.0.1", this.port + 1));
        ws.setReuseAddr(true);
        ws.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        try {
            if (ws != null) {
                ws.stop(1000);
            }
        } catch (Exception ignored) {
            // closing anyway
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> vars = new LinkedHashMap<>();
        Handler handler = find(method, path, vars);
        try {
            if (handler == null) {
                unrouted.add(method + " " + path);
                System.out.println("backend: no route for " + method + " " + path);
                send(exchange, 404, new Reply(404, "no route: " + path, null));
                return;
            }
            Call call = new Call(this, exchange, vars);
            Object result;
            try {
                result = handler.handle(call);
            } catch (Refusal refusal) {
                result = new Reply(refusal.code, refusal.getMessage(), null);
            }
            if (result == STREAMED) {
                return;
            }
            send(exchange, 200, result instanceof Reply ? result : new Reply(200, "success", result));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, new Reply(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private Handler find(String method, String path, Map<String, String> vars) {
        Handler h = routes.get(method + " " + path);
        if (h == null) {
            h = routes.get("* " + path);
        }
        if (h != null) {
            return h;
        }
        String[] segments = path.split("/");
        synchronized (patterns) {
            for (String[] p : patterns) {
                if (!p[0].equals(method) && !p[0].equals("*")) {
                    continue;
                }
                String[] want = p[1].split("/");
                if (want.length != segments.length) {
                    continue;
                }
                Map<String, String> found = new LinkedHashMap<>();
                boolean match = true;
                for (int i = 0; i < want.length && match; i++) {
                    if (want[i].startsWith("{") && want[i].endsWith("}")) {
                        found.put(want[i].substring(1, want[i].length() - 1), segments[i]);
                    } else {
                        match = want[i].equals(segments[i]);
                    }
                }
                if (match) {
                    vars.putAll(found);
                    return patternHandlers.get(p[0] + " " + p[1]);
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- a request ----

    /** One part of a multipart/form-data body: its field's name, its file name (null for a text field) and its bytes. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        /** A text field's value. */
        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** One request: its parameters from the query, a form or a JSON body, and its user. */
    public static final class Call {
        public final Backend backend;
        public final HttpExchange exchange;
        public final String method;
        public final String path;
        public final byte[] body;
        private final Map<String, String> vars;
        private final Map<String, String> query;
        private final Map<String, String> form;
        private JsonElement json;

        Call(Backend backend, HttpExchange exchange, Map<String, String> vars) throws IOException {
            this.backend = backend;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.vars = vars;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = in.readAllBytes();
            }
            String type = header("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : Collections.emptyMap();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** The body as JSON (null when it isn't JSON). */
        public JsonElement json() {
            if (json == null && body.length > 0) {
                try {
                    json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
            return json;
        }

        /** The body as an object of the given type. */
        public <T> T body(Class<T> type) {
            return GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
        }

        /** A parameter from the path, the query, a form or the JSON body's top level; null when absent. */
        public String param(String name) {
            if (vars.containsKey(name)) {
                return vars.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            JsonElement j = json();
            if (j != null && j.isJsonObject() && j.getAsJsonObject().has(name)) {
                JsonElement v = j.getAsJsonObject().get(name);
                return v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            return null;
        }

        public String param(String name, String fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public long longParam(String name, long fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private static final java.util.regex.Pattern PART_NAME = java.util.regex.Pattern.compile("name=\"([^\"]*)\"");
        private static final java.util.regex.Pattern PART_FILE_NAME = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"");

        /** A multipart/form-data body's parts, in order; none for another body. */
        public List<Part> parts() {
            List<Part> out = new ArrayList<>();
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return out;
            }
            String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                java.util.regex.Matcher name = PART_NAME.matcher(headers);
                java.util.regex.Matcher file = PART_FILE_NAME.matcher(headers);
                if (name.find()) {
                    out.add(new Part(name.group(1), file.find() ? file.group(1) : null,
                            part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
            return out;
        }

        /** A parameter that must be present; else a 400 refusal. */
        public String required(String name) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Refusal(400, name + " is required");
            }
            return v;
        }

        public String token() {
            String t = header("token");
            if (t == null) {
                t = header("Authorization");
                if (t != null && t.startsWith("Bearer ")) {
                    t = t.substring(7);
                }
            }
            return t != null ? t : query.get("token");
        }

        /** The signed-in user; an unknown or expired token is refused with 4011. */
        public Users.User user() {
            Users.User user = backend.users.byToken(token());
            if (user == null) {
                throw new Refusal(TOKEN_INVALID, "token invalid");
            }
            return user;
        }

        public Users.User userOrNull() {
            return backend.users.byToken(token());
        }

        /** Starts an SSE stream; write events with {@link Sse#event}, then close it. */
        public Sse sse() throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            exchange.sendResponseHeaders(200, 0);
            return new Sse(exchange.getResponseBody());
        }
    }

    /** A server-sent event stream. */
    public static final class Sse implements AutoCloseable {
        private final OutputStream out;

        Sse(OutputStream out) {
            this.out = out;
        }

        public void event(String data) throws IOException {
            event(null, data);
        }

        public void event(String name, String data) throws IOException {
            StringBuilder sb = new StringBuilder();
            if (name != null) {
                sb.append("event: ").append(name).append('\n');
            }
            for (String line : data.split("\n", -1)) {
                sb.append("data: ").append(line).append('\n');
            }
            sb.append('\n');
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        @Override
        public void close() throws IOException {
            out.close();
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * Sets a response header under exactly the name given. The JDK's server writes every name it is
     * handed as "Content-type", "Etag"; the OSS client looks these up as "Content-Type" and "ETag"
     * (or all lower case), so the name goes into the headers' map as it is.
     */
    public static void exactHeader(HttpExchange exchange, String name, String value) {
        try {
            Class<?> type = Class.forName("sun.misc.Unsafe");
            java.lang.reflect.Field field = type.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            long offset = (long) type.getMethod("objectFieldOffset", java.lang.reflect.Field.class)
                    .invoke(unsafe, com.sun.net.httpserver.Headers.class.getDeclaredField("map"));
            @SuppressWarnings("unchecked")
            Map<String, List<String>> map = (Map<String, List<String>>) type.getMethod("getObject", Object.class, long.class)
                    .invoke(unsafe, exchange.getResponseHeaders(), offset);
            map.put(name, Collections.singletonList(value));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("header " + name, e);
        }
    }

    /** A page of a list, as the app's paged beans read it (records, total, size, current, pages). */
    public static Map<String, Object> page(List<?> all, Call call) {
        int size = Math.max(1, call.intParam("pageSize", call.intParam("size", 10)));
        int current = Math.max(1, call.intParam("pageNum", call.intParam("current", call.intParam("page", 1))));
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(all.subList(from, to)));
        page.put("total", all.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (all.size() + size - 1) / size);
        return page;
    }

    // ---- sockets ----

    /** One open socket connection, with its path, query and user. */
    public static final class Socket {
        public final WebSocket conn;
        public final String path;
        public final Map<String, String> query;
        public final Users.User user;

        Socket(WebSocket conn, String path, Map<String, String> query, Users.User user) {
            this.conn = conn;
            this.path = path;
            this.query = query;
            this.user = user;
        }

        public void send(String text) {
            if (conn.isOpen()) {
                conn.send(text);
            }
        }

        public void send(Object json) {
            send(GSON.toJson(json));
        }
    }

    private final class Sockets extends WebSocketServer {
        private final Map<WebSocket, Object[]> open = new ConcurrentHashMap<>();

        Sockets(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String resource = handshake.getResourceDescriptor();
            int q = resource.indexOf('?');
            String path = q < 0 ? resource : resource.substring(0, q);
            Map<String, String> query = parseForm(q < 0 ? null : resource.substring(q + 1));
            SocketFactory factory = sockets.get(path);
            if (factory == null) {
                unrouted.add("WS " + path);
                System.out.println("backend: no socket for " + path);
                conn.close(1008, "no socket: " + path);
                return;
            }
            String token = handshake.getFieldValue("token");
            if (token == null || token.isEmpty()) {
                token = query.get("token");
            }
            Socket socket = new Socket(conn, path, query, users.byToken(token));
            SocketHandler handler = factory.create();
            open.put(conn, new Object[]{socket, handler});
            try {
                handler.onOpen(socket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            Object[] entry = open.get(conn);
            if (entry != null) {
                try {
                    ((SocketHandler) entry[1]).onText((Socket) entry[0], message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            Object[] entry = open.get(conn);
            if (entry != null) {
                byte[] bytes = new byte[message.remaining()];
                message.get(bytes);
                try {
                    ((SocketHandler) entry[1]).onBinary((Socket) entry[0], bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Object[] entry = open.remove(conn);
            if (entry != null) {
                ((SocketHandler) entry[1]).onClose((Socket) entry[0]);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.out.println("backend: socket error " + ex);
        }

        @Override
        public void onStart() {
        }
    }
}

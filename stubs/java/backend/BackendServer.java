/*
 * Stand-in for the app's backend (BuildConfig.API_URL and API_URL_SCHOOL), which can't be had: a
 * small HTTP server on a free localhost port (the JDK's com.sun.net.httpserver) with in-memory
 * state (State). start() points the app at it through the system properties "note.api.url" and
 * "note.api.url.school" (see RequestBaseUrl); GlobalUrl.BASE_URL reads them once, when GlobalUrl is
 * first used, so start the server before the app's classes run.
 *
 * Each domain class registers its endpoints with on(method, path, handler). A handler gets the
 * Request and returns the data of the envelope {"code": 200, "message": "success", "data": ...},
 * or throws ApiError for another code; it returns a Raw for an answer without envelope. A path
 * ending with "/" matches every path it starts (Request.rest() holds the remainder).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Code the app reads as "token no longer valid" (OkHttpRequest.CODE_TOKEN_INVALID). */
    public static final int CODE_TOKEN_INVALID = 401;
    /** Header that carries the session token (OkHttpRequest.HEADER_TOKEN). */
    public static final String HEADER_TOKEN = "token";
    /** Where uploaded files are served from. */
    public static final String FILES_PATH = "/files/";

    private static final Gson GSON = new Gson();

    public interface Handler {
        Object handle(Request request);
    }

    /** An answer written as it is, without the envelope. */
    public static class Raw {
        final Object value;

        public Raw(Object value) {
            this.value = value;
        }
    }

    /** Answered as the envelope with this code and message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One uploaded part of a multipart request. */
    public static class Part {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        /** The part of the path after a prefix route, else "". */
        public String rest = "";
        /** JSON body of a POST, or the query / form fields as a JSON object. */
        public final JsonObject body;
        /** File parts of a multipart request, by part name, in order. */
        public final Map<String, Part> parts = new LinkedHashMap<>();
        final State.Session session;
        final State state;

        Request(String method, String path, JsonObject body, State.Session session, State state) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.session = session;
            this.state = state;
        }

        /** The signed-in user; throws the kicked code when the token is missing or unknown. */
        public State.User user() {
            State.User user = session == null ? null : state.users.get(session.userId);
            if (user == null) {
                throw new ApiError(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return user;
        }

        /** The session of the token sent (user, current team), or null. */
        public State.Session session() {
            user();
            return session;
        }

        public String rest() {
            return rest;
        }

        /** A parameter as text ("" when missing or null). */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** A list parameter: a JSON array, or text with values separated by ",". */
        public List<String> list(String key) {
            List<String> list = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) list.add(item.getAsString());
            } else {
                for (String s : str(key).replaceAll("[\\[\\]\" ]", "").split(",")) {
                    if (!s.isEmpty()) list.add(s);
                }
            }
            return list;
        }

        /** A required parameter. */
        public String need(String key) {
            String value = str(key);
            if (value.isEmpty()) throw new ApiError(400, "缺少参数" + key);
            return value;
        }
    }

    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private String url;

    public BackendServer() {
        this(new State());
    }

    public BackendServer(State state) {
        this.state = state;
    }

    public State state() {
        return state;
    }

    public String url() {
        return url;
    }

    /** Adds (or replaces) the handler of a method ("GET" / "POST") and path. */
    public BackendServer on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        return this;
    }

    public BackendServer start() throws IOException {
        AccountRoutes.register(this, state);
        FriendRoutes.register(this, state);
        TeamRoutes.register(this, state);
        BooksApi.register(this, state);
        WindowApi.register(this, state);
        CalendarApi.register(this, state);
        AssistApi.register(this, state);
        OrdersApi.register(this, state);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        state.baseUrl = url;
        System.setProperty("note.api.url", url);
        System.setProperty("note.api.url.school", url);
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] in = exchange.getRequestBody().readAllBytes();
            if (path.startsWith(FILES_PATH) && "GET".equals(method)) {
                serveFile(exchange, path.substring(FILES_PATH.length()));
                return;
            }
            Object answer;
            synchronized (state) {
                answer = dispatch(exchange, method, path, in);
            }
            String json = answer instanceof Raw ? (((Raw) answer).value instanceof String
                    ? (String) ((Raw) answer).value : GSON.toJson(((Raw) answer).value)) : GSON.toJson(answer);
            send(exchange, answer instanceof Map && ((Map<?, ?>) answer).get("code").equals(404) ? 404 : 200,
                    "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Object dispatch(HttpExchange exchange, String method, String path, byte[] in) {
        Handler handler = routes.get(method + " " + path);
        String rest = "";
        for (int i = path.lastIndexOf('/'); handler == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            handler = routes.get(method + " " + path.substring(0, i + 1));
            rest = path.substring(i + 1);
        }
        if (handler == null) return envelope(404, "接口不存在", null);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new LinkedHashMap<>();
        query(exchange.getRequestURI().getRawQuery(), body);
        if (contentType.startsWith("multipart/")) {
            multipart(in, contentType, body, parts);
        } else if (in.length > 0) {
            JsonElement json = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
            if (json.isJsonObject()) body = json.getAsJsonObject();
            else body.add("body", json);
        }
        String token = exchange.getRequestHeaders().getFirst(HEADER_TOKEN);
        Request request = new Request(method, path, body, token == null ? null : state.sessions.get(token), state);
        request.rest = rest;
        request.parts.putAll(parts);
        try {
            Object data = handler.handle(request);
            return data instanceof Raw ? data : envelope(200, "success", data);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        // UpdateStatusBean reads "ok" beside the code
        map.put("ok", code == 200);
        return map;
    }

    private static void query(String raw, JsonObject into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: text fields into fields, files into parts. */
    private static void multipart(byte[] in, String contentType, JsonObject fields, Map<String, Part> parts) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String section : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = section.substring(0, split);
            String content = section.substring(split + 4, Math.max(split + 4, section.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name == null) continue;
            if (fileName == null) {
                fields.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                String type = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                parts.put(name, new Part(fileName, type.equals(headers) ? "application/octet-stream" : type.trim(), bytes));
            }
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        State.StoredFile file;
        synchronized (state) {
            file = state.files.get(name.contains("/") ? name.substring(0, name.indexOf('/')) : name);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, file.contentType, file.bytes);
        }
        exchange.close();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Small helper for answers: map("key", value, ...) keeps the order given. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}

// Stand-in for the app's news server: a local HTTP server answering the app's API paths and JSON files from the data it holds.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The news server stand-in. {@link #start()} listens on 127.0.0.1 at a free port and gives back the base URL
 * (http://127.0.0.1:PORT/); requests are matched on their path only, whatever host the app named. API answers are
 * {"status":200,"msg":"success",...}; errors keep that shape with another status (an invalid user token: status
 * 500, msg "415", as the app's BaseResponse.isUsInvalid reads it).
 */
public class NewsServer {

    /** A handler of one path; gives the answer's fields (or a {@link Raw} body). */
    public interface Handler {
        Object handle(Req req);
    }

    /** An answer that is not JSON of the API wrapper (files, pages, images). */
    public static final class Raw {
        final int code;
        final String type;
        final byte[] body;

        public Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Raw json(Object value) {
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answer: the API shape with this status and message, sent with the given HTTP code. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final int httpCode;

        public ApiError(int status, String msg, int httpCode) {
            super(msg);
            this.status = status;
            this.httpCode = httpCode;
        }

        public ApiError(int status, String msg) {
            this(status, msg, 200);
        }
    }

    /** One request: its path, its query, form and JSON-body parameters together, and its headers. */
    public final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final List<String> groups = new ArrayList<>();
        public JsonElement body;
        /** Files of a multipart body: field name, file name and bytes. */
        public final List<Object[]> files = new ArrayList<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The first non-empty value among these parameter names, or null. */
        public String p(String... names) {
            for (String name : names) {
                String v = params.get(name);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        /** Like {@link #p} but the request fails with status 400 when none is given. */
        public String need(String... names) {
            String v = p(names);
            if (v == null) {
                throw new ApiError(400, "missing parameter " + names[0]);
            }
            return v;
        }

        public int i(String name, int def) {
            try {
                String v = p(name);
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String group(int i) {
            return groups.get(i - 1);
        }

        /** The token the request carries (header or parameter us/token/utoken/Authorization). */
        public String token() {
            for (String name : new String[]{"us", "token", "utoken", "authorization", "cloudtoken"}) {
                String v = headers.get(name);
                if (v != null && !v.isEmpty()) {
                    return v.startsWith("Bearer ") ? v.substring(7) : v;
                }
            }
            return p("us", "token", "utoken", "userToken", "cloudToken");
        }

        /** The signed-in user of the token, or null when the request carries none or an unknown one. */
        public Map<String, Object> user() {
            Map<String, Object> user = data.userOfToken(token());
            // requests whose params the app fills with the signed-in user's id
            return user == null && p("userId") != null ? data.users.get(p("userId")) : user;
        }

        /** The signed-in user; without a valid token the request fails with the app's token-invalid answer. */
        public Map<String, Object> needUser() {
            Map<String, Object> user = user();
            if (user == null) {
                throw new ApiError(500, "415");
            }
            return user;
        }

        /** The base URL of this server, for the links its answers hold. */
        public String base() {
            return url;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();
    final ServerData data = new ServerData();
    private HttpServer http;
    private ExecutorService executor;
    private String url;

    public NewsServer() {
        FileRoutes.register(this);
        NewsRoutes.register(this);
        UserRoutes.register(this);
        MediaRoutes.register(this);
        CommunityRoutes.register(this);
    }

    /** Answers this API path (without leading slash, e.g. "api/news/list"), whatever the method. */
    void on(String path, Handler handler) {
        exact.put("/" + path, handler);
    }

    /** Answers paths matching this regular expression (groups readable by {@link Req#group}). */
    void onPattern(String regex, Handler handler) {
        patterns.add(new Object[]{Pattern.compile(regex), handler});
    }

    /** Starts listening on 127.0.0.1 at a free port and gives back the base URL, e.g. http://127.0.0.1:PORT/. */
    public synchronized String start() {
        if (http != null) {
            return url;
        }
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "news-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        // started from a daemon thread, so the server's dispatcher thread is a daemon too and never holds the JVM open
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data.setBase(url);
        return url;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The base URL while started, else null. */
    public String getUrl() {
        return http == null ? null : url;
    }

    /** The login code last sent to this phone by the send-code request, or null. */
    public String getSentCode(String phone) {
        synchronized (data) {
            return data.codes.get(phone);
        }
    }

    /** The data the server holds and what requests have added to it. */
    public ServerData getData() {
        return data;
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Req req = new Req(ex.getRequestMethod(), URLDecoder.decode(path, "UTF-8"));
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (body.length > 0 && type.contains("json")) {
                req.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (req.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : req.body.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            req.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                        } else if (!e.getValue().isJsonNull()) {
                            req.params.putIfAbsent(e.getKey(), e.getValue().toString());
                        }
                    }
                }
            } else if (body.length > 0 && type.contains("form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            } else if (body.length > 0 && type.contains("multipart/form-data") && type.contains("boundary=")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
            }
            raw = dispatch(req);
        } catch (ApiError e) {
            raw = new Raw(e.httpCode, "application/json; charset=utf-8",
                    GSON.toJson(answer(e.status, e.getMessage(), null)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            raw = new Raw(500, "application/json; charset=utf-8",
                    GSON.toJson(answer(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private Raw dispatch(Req req) {
        Handler handler = exact.get(req.path.endsWith("/") && req.path.length() > 1
                ? req.path.substring(0, req.path.length() - 1) : req.path);
        if (handler == null) {
            for (Object[] p : patterns) {
                Matcher m = ((Pattern) p[0]).matcher(req.path);
                if (m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        req.groups.add(m.group(i));
                    }
                    handler = (Handler) p[1];
                    break;
                }
            }
        }
        if (handler == null) {
            throw new ApiError(404, "no such path: " + req.path, 404);
        }
        Object result;
        synchronized (data) {
            result = handler.handle(req);
        }
        if (result instanceof Raw) {
            return (Raw) result;
        }
        return Raw.json(answer(200, "success", result));
    }

    /** The API answer: status and msg, then the fields of a map (or "obj" for any other value). */
    static Map<String, Object> answer(int status, String msg, Object fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("msg", msg);
        if (fields instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) fields).entrySet()) {
                out.put(String.valueOf(e.getKey()), e.getValue());
            }
        } else if (fields instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) fields).entrySet()) {
                out.put(e.getKey(), e.getValue());
            }
        } else if (fields != null) {
            out.put("obj", fields);
        }
        return out;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters, parts with a file name go to {@link Req#files}. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                req.files.add(new Object[]{name.group(1), file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)});
            } else {
                req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws InterruptedException {
        NewsServer server = new NewsServer();
        System.out.println(server.start());
        Thread.currentThread().join();
    }
}

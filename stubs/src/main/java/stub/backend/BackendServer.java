// Stand-in for the app's server, which cannot be had here: an in-memory HTTP server that does its work.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's API under /api/mobile/, the files uploaded to it under /uploads/, and an IP location
 * lookup under /json/. Binds to 127.0.0.1 only.
 */
public final class BackendServer {
    static final String API = "/api/mobile/";
    static final String COOKIE = "nn_session";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store = new Store();
    private final Api api = new Api(store);

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port; 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The admin's review of a job (the admin panel is not part of the app): approved, pending or rejected. */
    public void review(String jobId, String status, String reason) {
        synchronized (store) {
            Store.Job job = store.jobs.get(jobId);
            job.approval = status;
            job.rejectionReason = reason;
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The port comes from the system property stub.port, else the environment variable STUB_PORT, else 8787. */
    public static void main(String[] args) throws IOException {
        String port = System.getProperty("stub.port", System.getenv().getOrDefault("STUB_PORT", "8787"));
        BackendServer server = start(Integer.parseInt(port.trim()));
        System.out.println("Backend stand-in at http://127.0.0.1:" + server.port() + API);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(API)) {
                answerApi(ex, path.substring(API.length()));
            } else if (path.startsWith("/uploads/") && ex.getRequestMethod().equals("GET")) {
                Multipart.Part file;
                synchronized (store) {
                    file = store.uploads.get(path.substring("/uploads/".length()));
                }
                if (file == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, file.type(), file.data());
            } else if (path.equals("/json/") || path.equals("/json")) {
                Object[] place = Store.PLACES[0];
                sendJson(ex, 200, Api.obj("ip", "127.0.0.1", "city", place[0], "region", place[1], "country_name", "India",
                        "country_code", "IN", "latitude", place[2], "longitude", place[3]));
            } else {
                sendJson(ex, 404, Api.obj("success", false, "message", "Not found"));
            }
        }
    }

    private void answerApi(HttpExchange ex, String path) throws IOException {
        int status = 200;
        Map<String, Object> reply;
        Call call = null;
        try {
            call = new Call(ex, path);
            Object data;
            synchronized (store) {
                call.session = sessionId(ex);
                call.user = store.sessionUser(call.session);
                data = api.dispatch(call);
            }
            reply = Api.obj("success", true, "message", call.message, "data", data);
        } catch (Fail f) {
            status = f.status;
            reply = Api.obj("success", false, "message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Api.obj("success", false, "message", "Server error: " + e);
        }
        if (call != null && call.cookie != null) ex.getResponseHeaders().add("Set-Cookie", call.cookie);
        sendJson(ex, status, reply);
    }

    private static String sessionId(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** A failed request: the HTTP status and the message the app shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One API request: its path below /api/mobile/, query, fields (JSON body or multipart text parts) and files. */
    static final class Call {
        final String method;
        final String path;
        final String base;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, Object> form = new LinkedHashMap<>();
        final Map<String, Multipart.Part> files = new LinkedHashMap<>();
        final List<String> vars = new ArrayList<>();
        String session;
        String cookie;
        Store.User user;
        String message = "OK";

        @SuppressWarnings("unchecked")
        Call(HttpExchange ex, String path) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (!kv[0].isEmpty()) query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (Multipart.Part part : Multipart.parse(body, type)) {
                    if (part.filename() == null) form.put(part.name(), part.text());
                    else files.put(part.name(), part);
                }
            } else if (body.length > 0) {
                try {
                    Object json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class);
                    if (json instanceof Map<?, ?> map) form.putAll((Map<String, Object>) map);
                    else if (json != null) throw new Fail(400, "The request body must be a JSON object.");
                } catch (JsonSyntaxException e) {
                    throw new Fail(400, "The request body is not valid JSON.");
                }
            }
        }

        String var(int i) {
            return vars.get(i);
        }

        /** A field as trimmed text (whole numbers without ".0"), or null when absent. */
        String str(String key) {
            Object v = form.get(key);
            if (v == null) return null;
            if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return String.valueOf(d.longValue());
            return v.toString().trim();
        }

        /** A field that must be present and not blank. */
        String need(String key, String label) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new Fail(400, label + " is required.");
            return v;
        }

        /** A number, sent as a JSON number or as text; null when absent or blank. */
        Double num(String key) {
            return number(str(key), key);
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isBlank() ? null : v.trim();
        }

        Double qnum(String key) {
            return number(q(key), key);
        }

        int qint(String key, int fallback) {
            Double v = qnum(key);
            return v == null ? fallback : v.intValue();
        }

        private static Double number(String v, String key) {
            if (v == null || v.isEmpty()) return null;
            try {
                return Double.valueOf(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, key + " must be a number.");
            }
        }

        /** The absolute URL of an uploaded file, built from the Host the client used. */
        String url(String upload) {
            return upload == null ? null : base + "uploads/" + upload;
        }
    }
}

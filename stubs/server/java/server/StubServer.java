// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 with in-memory state and a seed
// file. It serves every path the app calls, each answer in the envelope {code, succeeded, errors,
// data} that data/ResponseParser unwraps, and the files (images, model zips, APK) it makes itself.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** HTTP plumbing: request parsing, the envelope, file downloads with Range. The work is in Api. */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final String baseUrl;
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();

    private StubServer(int port, JsonObject seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Api(seed);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with the classpath "/seed.json" or stubs/server/seed.json. */
    public static StubServer start(int port) {
        return start(port, null);
    }

    /** Starts with the seed file at seedPath (null: the classpath "/seed.json", else stubs/server/seed.json). */
    public static StubServer start(int port, Path seedPath) {
        try {
            return new StubServer(port, loadSeed(seedPath));
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:<port>/". */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The only way an account becomes VIP: accountType 1, becomeEndTime one year ahead. */
    public void makeVip(String account) { api.makeVip(account); }

    /** The next call of this path (e.g. "BannerList") answers HTTP 500. */
    public void failNext(String path) { failNext.add(path.trim()); }

    /** Offers this versionCode (and a versionName "1.0.<code>") in AppVersion; the default is 1. */
    public void setAppVersion(int code) { api.setAppVersion(code, "1.0." + code); }

    public void setAppVersion(int code, String name) { api.setAppVersion(code, name); }

    /** Moves the model to its next version ("v1" -> "v2"), with a new zip; answers the new version. */
    public String bumpModelVersion(String id) { return api.bumpModelVersion(id); }

    public static void main(String[] args) throws Exception {
        int port = 8910;
        Path seed = null;
        for (String a : args) {
            if (a.matches("\\d+")) port = Integer.parseInt(a); else seed = Path.of(a);
        }
        StubServer s = start(port, seed);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    static JsonObject loadSeed(Path path) throws IOException {
        InputStream in = path != null ? Files.newInputStream(path) : StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/server/seed.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).substring(1).trim();
            if (failNext.remove(path)) {
                sendJson(ex, 500, envelope(500, "服务器繁忙，请稍后再试", null));
                return;
            }
            if (path.startsWith("files/")) {
                Api.FileBody f = api.file(path.substring(6));
                if (f == null) sendJson(ex, 404, envelope(404, "文件不存在", null));
                else sendBytes(ex, f.bytes(), f.type());
                return;
            }
            Req req = Req.parse(ex);
            JsonObject env;
            try {
                JsonElement data = api.call(path, req);
                env = envelope(200, "", data);
                // UploadFile is read with the plain parser (UpImgBean), so its url stands at the top too.
                if (path.equals("UploadFile")) env.add("url", data.getAsJsonObject().get("url"));
            } catch (Api.Fail f) {
                env = envelope(f.code, f.getMessage(), null);
            }
            sendJson(ex, env.get("code").getAsInt() == 404 ? 404 : 200, env);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(int code, String errors, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("succeeded", code == 200 ? "true" : "false");
        o.addProperty("errors", errors);
        o.add("data", data);
        return o;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject env) throws IOException {
        byte[] b = GSON.toJson(env).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    /** Sends bytes, honouring a single "Range: bytes=a-b" / "a-" / "-n" (206 or 416). */
    private static void sendBytes(HttpExchange ex, byte[] b, String type) throws IOException {
        int start = 0, end = b.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", type);
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split(",")[0].split("-", 2);
            try {
                if (se[0].isBlank()) start = Math.max(0, b.length - Integer.parseInt(se[1].trim()));
                else start = Integer.parseInt(se[0].trim());
                if (se.length > 1 && !se[1].isBlank() && !se[0].isBlank()) end = Math.min(end, Integer.parseInt(se[1].trim()));
            } catch (NumberFormatException e) {
                start = b.length;
            }
            if (start >= b.length || start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + b.length);
        }
        int len = end - start + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, len);
        ex.getResponseBody().write(b, start, len);
    }

    /** Parameters from the query string and the body (form, JSON object or multipart), names case-blind. */
    static final class Req {
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        String s(String name) { return params.get(name); }

        String s(String name, String def) {
            String v = params.get(name);
            return v == null || v.isBlank() ? def : v.trim();
        }

        int i(String name, int def) {
            try {
                return (int) Double.parseDouble(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) r.multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (type.contains("json") || text.startsWith("{")) r.json(text);
            else r.form(text);
            return r;
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) params.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        private void json(String text) {
            if (text.isEmpty()) return;
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }

        /** Splits the body on the boundary; ISO-8859-1 keeps the bytes one to one. */
        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name, bytes);
                    fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }
}

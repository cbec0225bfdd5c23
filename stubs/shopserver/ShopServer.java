// Stand-in for the shop's server: serves the app's HTTP API (/api-app/...) on 127.0.0.1 from in-memory
// state seeded by shopserver/seed.json. Also serves placeholder images (/img/<name>.png) and keeps
// objects PUT by the OSS upload stand-in, serving them back by GET.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ShopServer {

    /** Token handling of an endpoint: PUBLIC ignores it, SOFT refuses only an unknown token, LOGIN needs a known one. */
    static final int PUBLIC = 0, SOFT = 1, LOGIN = 2;

    interface Api {
        JSONObject call(Req r);
    }

    private static final class Route {
        final int auth;
        final Api api;

        Route(int auth, Api api) {
            this.auth = auth;
            this.api = api;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String host;
    final Store store;
    private final List<String> log = new ArrayList<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(this, host, Store.loadSeed());
        UserApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        TeamApi.register(this);
        SaleApi.register(this);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        log("shop server listening on " + host);
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the shop server on port " + port, e);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's BASE_URL: Retrofit paths are relative ("user/login"), so this ends in "/api-app/". */
    public String baseUrl() {
        return host + "api-app/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Lines written so far (SMS and captcha codes, requests and their answer codes). */
    public List<String> log() {
        synchronized (log) {
            return Collections.unmodifiableList(new ArrayList<>(log));
        }
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[shopserver] " + line);
    }

    void on(String path, int auth, Api api) {
        routes.put(path, new Route(auth, api));
    }

    static JSONObject ok(Object data) {
        return envelope("0", "", data);
    }

    static JSONObject ok(Object data, String msg) {
        return envelope("0", msg, data);
    }

    static JSONObject fail(String msg) {
        return envelope("1", msg, null);
    }

    static JSONObject fail(String code, String msg) {
        return envelope(code, msg, null);
    }

    private static JSONObject envelope(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("errorCode", code);
        o.put("errorMsg", msg == null ? "" : msg);
        o.put("data", data);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getPath();
            String path = rawPath.startsWith("/api-app/") ? rawPath.substring(9) : rawPath.substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if ("PUT".equals(method)) {
                putObject(ex, rawPath, body);
                return;
            }
            if ("GET".equals(method) && path.startsWith("img/")) {
                String name = path.substring(4).replaceAll("\\.png$", "");
                send(ex, 200, "image/png", png(name.hashCode()));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("GET".equals(method) && path.equals("message/getCaptcha")) {
                String code;
                synchronized (store) {
                    code = store.newCaptcha(params.getOrDefault("uuid", ""));
                }
                send(ex, 200, "image/png", png(code.hashCode()));
                return;
            }
            if ("GET".equals(method)) {
                byte[] object;
                synchronized (objects) {
                    object = objects.get(rawPath);
                }
                // A stored object always comes back as image/jpeg, whatever Content-Type it was
                // uploaded with, whereas OSS returns the Content-Type saved with the object. A
                // path that was never PUT falls through to the routes and gets a plain-text 404,
                // not the XML NoSuchKey error that OSS sends.
                if (object != null) {
                    send(ex, 200, "image/jpeg", object);
                    return;
                }
            }
            Route route = routes.get(path);
            if (route == null) {
                log(method + " " + rawPath + " -> not found");
                send(ex, 404, "text/plain; charset=UTF-8", ("no such path: " + rawPath).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            parseBody(type, body, params);
            JSONObject answer;
            synchronized (store) {
                answer = call(route, new Req(path, params));
            }
            log("POST " + path + " -> " + answer.getString("errorCode")
                    + (answer.getString("errorMsg").isEmpty() ? "" : " " + answer.getString("errorMsg")));
            send(ex, 200, "application/json; charset=UTF-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error: " + e);
            JSONObject answer = fail("服务异常：" + e.getClass().getSimpleName());
            send(ex, 200, "application/json; charset=UTF-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject call(Route route, Req r) {
        r.token = r.s("token");
        r.user = store.userByToken(r.token);
        if (route.auth == SOFT && r.user == null && !r.token.isEmpty()
                || route.auth == LOGIN && r.user == null) {
            return fail("63010000", "登录已过期，请重新登录");
        }
        return route.api.call(r);
    }

    /**
     * Every PUT is stored under its raw path without checking any Authorization signature or
     * Content-MD5 header. Alibaba Cloud OSS instead refuses a PutObject on a private bucket whose
     * signature does not verify, and one whose body does not match a Content-MD5 it was sent.
     */
    private void putObject(HttpExchange ex, String rawPath, byte[] body) throws IOException {
        synchronized (objects) {
            objects.put(rawPath, body);
        }
        String etag;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                sb.append(String.format("%02X", b));
            }
            etag = sb.toString();
        } catch (Exception e) {
            etag = Integer.toHexString(java.util.Arrays.hashCode(body));
        }
        log("PUT " + rawPath + " (" + body.length + " bytes)");
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", "stand-in-" + System.nanoTime());
        ex.sendResponseHeaders(200, -1);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Form bodies are the rule; a JSON object body (baselib's @Body calls) is accepted too. */
    private static void parseBody(String type, byte[] body, Map<String, String> into) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        if (type != null && type.contains("json") || text.startsWith("{")) {
            JSONObject o = JSON.parseObject(text);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                Object v = e.getValue();
                into.put(e.getKey(), v == null ? "" : v instanceof String ? (String) v : JSON.toJSONString(v));
            }
        } else if (type == null || type.contains("form-urlencoded")) {
            parseForm(text, into);
        }
    }

    /** A small PNG of one solid colour picked from the seed value. */
    static byte[] png(int seed) {
        int w = 32, h = 32;
        int rgb = Color.of(seed);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16 & 0xFF);
                        z.write(rgb >> 8 & 0xFF);
                        z.write(rgb & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, w);
            int32(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Color {
        /** Spreads the seed over the hue circle at fixed saturation, so neighbouring names get distinct colours. */
        static int of(int seed) {
            float hue = ((seed * 0x9E3779B1) >>> 8) / (float) (1 << 24);
            int i = (int) (hue * 6);
            float f = hue * 6 - i, p = 0.25f, q = 1 - 0.75f * f, t = 0.25f + 0.75f * f;
            float r, g, b;
            switch (i % 6) {
                case 0: r = 1; g = t; b = p; break;
                case 1: r = q; g = 1; b = p; break;
                case 2: r = p; g = 1; b = t; break;
                case 3: r = p; g = q; b = 1; break;
                case 4: r = t; g = p; b = 1; break;
                default: r = 1; g = p; b = q; break;
            }
            return (int) (r * 230) << 16 | (int) (g * 230) << 8 | (int) (b * 230);
        }
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    /** One request: its form (and query) fields and the user its token names. */
    static final class Req {
        private static final Pattern DIGITS = Pattern.compile("\\d+");
        final String path;
        final Map<String, String> p;
        String token;
        Store.User user;

        Req(String path, Map<String, String> p) {
            this.path = path;
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            String v = s(k);
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(v);
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        boolean b(String k) {
            String v = s(k);
            return v.equalsIgnoreCase("true") || v.equals("1");
        }

        /** A field holding JSON text of a list (a single object is taken as a list of one). */
        JSONArray arr(String k) {
            String v = s(k);
            if (v.isEmpty()) {
                return new JSONArray();
            }
            Object o = JSON.parse(v);
            if (o instanceof JSONArray) {
                return (JSONArray) o;
            }
            JSONArray a = new JSONArray();
            if (o != null) {
                a.add(o);
            }
            return a;
        }

        JSONObject obj(String k) {
            String v = s(k);
            if (v.isEmpty()) {
                return null;
            }
            Object o = JSON.parse(v);
            if (o instanceof JSONArray) {
                return ((JSONArray) o).isEmpty() ? null : ((JSONArray) o).getJSONObject(0);
            }
            return (JSONObject) o;
        }

        /** All integers in a field: "5,9,", "[12,, 13,]" and "3" all work. */
        List<Integer> ids(String k) {
            List<Integer> out = new ArrayList<>();
            Matcher m = DIGITS.matcher(s(k));
            while (m.find()) {
                out.add(Integer.parseInt(m.group()));
            }
            return out;
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        int pageSize() {
            int n = i("pageSize", 10);
            return n <= 0 ? 10 : n;
        }
    }
}

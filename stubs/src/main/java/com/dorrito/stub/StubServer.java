package com.dorrito.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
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
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 answering the app's calls from an in-memory
 * {@link Store} seeded from stubdata/seed.json. Each area class (UserApi, HomeApi, MsgApi, ZtApi, FileApi) registers
 * its handlers with {@link #on}; paths match case-insensitively, without leading, trailing or doubled slashes.
 * Replies use the envelope {IsSucceed, StatusCode, Message, Entity}, always with HTTP 200.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18611;

    /** An API handler: returns the Entity (String as is, Raw as a JSON value, anything else as JSON text). */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A handler writing the whole HTTP answer itself (object storage, files); returns false to fall through. */
    public interface RawHandler { boolean handle(Req r, HttpExchange x) throws Exception; }

    /** Entity sent as a JSON value instead of a string (e.g. a boolean). */
    public static class Raw { final Object v; public Raw(Object v) { this.v = v; } }

    /** Thrown by a handler for an IsSucceed=false answer. */
    public static class Fail extends RuntimeException {
        final Object entity;
        public Fail(String msg) { this(msg, null); }
        public Fail(String msg, Object entity) { super(msg); this.entity = entity; }
    }

    private static StubServer current;
    public static volatile boolean verbose;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawRoutes = new ConcurrentHashMap<>();
    private final Map<String, Req> last = new ConcurrentHashMap<>();
    private final Store store;
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        UserApi.register(this, store);
        HomeApi.register(this, store);
        MsgApi.register(this, store);
        ZtApi.register(this, store);
        FileApi.register(this, store);
        WantApi.register(this, store);
        SubsidyApi.register(this, store);
        MoneyApi.register(this, store);
        BankApi.register(this, store);
        OrderApi.register(this, store);
        ReportApi.register(this, store);
    }

    /** Starts a server with freshly seeded data (stopping a running one); port 0 picks a free port. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        StubServer s = new StubServer(new Store());
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        current = s;
        return s.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (current != null) current.http.stop(0);
        current = null;
    }

    public static Store store() { return current == null ? null : current.store; }

    /** The last request received on a route (e.g. "baseapi/user/getuserbyid"), to check what the app sent. */
    public static Req last(String route) { return current == null ? null : current.last.get(norm(route)); }

    public void on(String path, Handler h) { routes.put(norm(path), h); }

    public void onPrefix(String prefix, RawHandler h) { rawRoutes.put(norm(prefix), h); }

    static String norm(String path) {
        return path.toLowerCase().replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            Req r = new Req(x);
            if (verbose) System.out.println("[stub] " + r.method + " /" + r.path);
            for (Map.Entry<String, RawHandler> e : rawRoutes.entrySet()) {
                if ((r.route + "/").startsWith(e.getKey() + "/") && e.getValue().handle(r, x)) return;
            }
            if ("PUT".equals(r.method) && rawRoutes.get("oss").handle(r, x)) return;
            last.put(r.route, r);
            JSONObject env = new JSONObject(true);
            Handler h = routes.get(r.route);
            try {
                if (h == null) throw new Fail("no such api: " + r.path, null);
                Object e = h.handle(r);
                env.put("IsSucceed", true);
                env.put("StatusCode", 200);
                env.put("Message", "");
                env.put("Entity", e instanceof Raw ? ((Raw) e).v : e == null || e instanceof String ? e : JSON.toJSONString(e));
            } catch (Exception f) {
                if (!(f instanceof Fail)) f.printStackTrace();
                env.put("IsSucceed", false);
                env.put("StatusCode", h == null ? 404 : 500);
                env.put("Message", f instanceof Fail ? f.getMessage() : "server error: " + f);
                env.put("Entity", f instanceof Fail ? ((Fail) f).entity : null);
            }
            send(x, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        if (type != null) x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = x.getResponseBody()) { o.write(body); }
    }

    /** One request: method, normalised route, headers, raw body and the parameters (query + body) by any case. */
    public static class Req {
        public final String method, path, route, host;
        public final Headers headers;
        public final byte[] body;
        public final JSONObject p = ci(null);

        Req(HttpExchange x) throws IOException {
            method = x.getRequestMethod().toUpperCase();
            String[] uri = x.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "").split("\\?", 2);
            path = URLDecoder.decode(uri[0].replace("+", "%2B"), "UTF-8").replaceAll("/+", "/").replaceAll("^/", "");
            route = norm(path);
            headers = x.getRequestHeaders();
            host = String.valueOf(headers.getFirst("Host"));
            try (InputStream in = x.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                body = b.toByteArray();
            }
            form(uri.length > 1 ? uri[1] : null);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (route.startsWith("oss/") || "PUT".equals(method)) return;
            if (text.startsWith("{")) p.putAll(JSON.parseObject(text));
            else if (text.startsWith("[")) p.put("_", JSON.parseArray(text));
            else form(text);
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        public String header(String k) { return headers.getFirst(k); }

        public String s(String k) { return p.getString(k); }

        public String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new Fail("missing parameter " + k);
            return v;
        }

        public int i(String k, int def) { String v = s(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim()); }

        /** A parameter holding an object, either as JSON text (e.g. "requestData") or nested; empty when absent. */
        public JSONObject o(String k) { return ci(p.get(k)); }
    }

    /** A case-insensitive copy of a JSON object (or of JSON text). */
    public static JSONObject ci(Object o) {
        JSONObject r = new JSONObject(new TreeMap<>(String.CASE_INSENSITIVE_ORDER));
        if (o instanceof String && ((String) o).trim().startsWith("{")) o = JSON.parseObject((String) o);
        if (o instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) r.put(String.valueOf(e.getKey()), e.getValue());
        return r;
    }

    public static void main(String[] args) throws IOException {
        verbose = true;
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }
}

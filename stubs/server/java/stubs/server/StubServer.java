/*
 * Stand-in for the app's own server, which can't be had here. A small HTTP server (JDK HttpServer) with an
 * in-memory store seeded from seed.json beside this folder; each ApiInterface path is a method of Api,
 * named like the path. It also answers the Google Directions path (a route computed between the two
 * points it is given), serves the uploaded pictures by name (.../uploads/<name>) and runs the WebSocket peer
 * (ChatPeer) on its own port. Runs and tests start it in-process and point the app at it with
 * -Dvalvitor.host=127.0.0.1:<port>.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    public static final int SOCKET_PORT = 3001;
    public final Store store;
    public final Api api;
    /** The endpoint groups; a path is answered by the public method of that name in one of them. */
    public final Object[] endpoints;
    public final ChatPeer chat;
    /** Endpoint names that answer with an error status (500), and those whose connection is dropped unanswered;
     * a test fills them to play a failing server or network, TestSupport.server() empties them. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    public final Set<String> dropping = ConcurrentHashMap.newKeySet();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        store = new Store();
        api = new Api(store);
        endpoints = new Object[]{api, new RegisterApi(store), new TripApi(store), new OrderApi(store),
                new HandyApi(store), new ChatApi(store), new HistoryApi(store), new MoneyApi(store)};
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        chat = new ChatPeer(SOCKET_PORT, store);
        chat.start();
    }

    /** Starts the server on a free port and points the app at it. */
    public static StubServer startForApp() throws IOException {
        StubServer server = new StubServer(0);
        System.setProperty("valvitor.host", "127.0.0.1:" + server.port());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            chat.stop(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.contains("/uploads/")) {
            serveUpload(ex, path.substring(path.lastIndexOf("/uploads/") + 9));
            return;
        }
        Req req = new Req();
        req.authId = ex.getRequestHeaders().getFirst("authId");
        parseForm(ex.getRequestURI().getRawQuery(), req.fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            JsonObject json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> req.fields.put(e.getKey(), e.getValue().isJsonNull() ? null
                    : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), req);
        }
        String name = path.endsWith("/directions/json") ? "directions" : path.substring(path.lastIndexOf('/') + 1);
        if (dropping.contains(name)) {
            ex.close();
            return;
        }
        int code = 200;
        Object answer;
        Object target = null;
        Method m = null;
        for (Object group : endpoints) {
            try {
                m = group.getClass().getMethod(name, Req.class);
                target = group;
                break;
            } catch (NoSuchMethodException e) {
                // not in this group
            }
        }
        if (failing.contains(name)) {
            code = 500;
            answer = Api.map("status", "false", "message", "server error");
        } else if (target == null) {
            code = 404;
            answer = Api.map("status", "false", "message", "no endpoint " + path);
        } else {
            try {
                answer = m.invoke(target, req);
            } catch (IllegalAccessException | InvocationTargetException e) {
                code = 500;
                answer = Api.map("status", "false", "message", String.valueOf(e.getCause()));
            }
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An uploaded picture (kept Base64 in the store's "uploads"), or 404 when there is none of that name. */
    private void serveUpload(HttpExchange ex, String name) throws IOException {
        JsonElement stored;
        synchronized (store) {
            stored = store.data.has("uploads") ? store.data.getAsJsonObject("uploads").get(name) : null;
        }
        byte[] out = stored == null ? new byte[0] : Base64.getDecoder().decode(stored.getAsString());
        ex.sendResponseHeaders(stored == null ? 404 : 200, stored == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request as the endpoints see it: its fields (query, form, JSON body or multipart), files and authId. */
    public static class Req {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String authId;

        public String get(String key) {
            return fields.get(key);
        }
    }
}

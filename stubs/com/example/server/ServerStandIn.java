/*
 * Stand-in for the app's own server, which is not rebuilt here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 that answers the ApiService endpoints the app's jobs call,
 * from an in-memory state it keeps for the run and from the request's own values, inside the
 * envelope {code, msg, data} that the app's response handling reads (code 200 is success).
 * The app reaches it through its development environment (ApiConfig: system property app.dev.port).
 */
package com.example.server;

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

public class ServerStandIn {
    /** The property ApiConfig reads the development server's port from. */
    public static final String DEV_PORT_PROPERTY = "app.dev.port";

    /** A failure the server answers with its own code, e.g. a wrong SMS code. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint: the request's values in, the envelope's data out. */
    public interface Endpoint {
        Object answer(Map<String, String> params, String token) throws Failure;
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final Map<String, List<Endpoint>> watchers = new HashMap<>();

    // ---- state ----
    /** Tags offered to every user at start (app/init). */
    public final List<Map<String, Object>> tags = new ArrayList<>();
    /** Version code under review: while the app's version is above it, visitors are hidden. */
    public int reviewVersion = 0;
    /** The start ad: image, seconds shown, type (2 = opens its link) and link; null for none. */
    public Map<String, Object> startAd;

    private ServerStandIn() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        addTag(1, "王者荣耀");
        addTag(2, "和平精英");
        startAd = new LinkedHashMap<>();
        startAd.put("adImg", "");
        startAd.put("adTimes", 3);
        startAd.put("adType", 2);
        startAd.put("adUrl", "http://127.0.0.1/");
        endpoints.put("app/init", (p, token) -> appInit(p));
        AccountEndpoints.install(this);
        EggEndpoints.install(this);
        RoomEndpoints.install(this);
        FindEndpoints.install(this);
        OrderEndpoints.install(this);
        GrowthEndpoints.install(this);
        WalletEndpoints.install(this);
        SkillEndpoints.install(this);
        UserEndpoints.install(this);
        GiftEndpoints.install(this);
        CommunityEndpoints.install(this);
    }

    /** Starts a server on a free port and points the app's development environment at it. */
    public static ServerStandIn start() throws IOException {
        ServerStandIn server = new ServerStandIn();
        server.http.start();
        System.setProperty(DEV_PORT_PROPERTY, String.valueOf(server.port()));
        return server;
    }

    /** Answers the path (without leading '/') with the endpoint. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Also hands each request of the path to the watcher (what it answers is dropped), before the path's endpoint answers. */
    public void watch(String path, Endpoint watcher) {
        watchers.computeIfAbsent(path, k -> new ArrayList<>()).add(watcher);
    }

    /** The endpoint answering the path so far, or null (for a group that extends another's). */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Answers GET of the path (without leading '/') with the bytes, as the server's file storage would. */
    public void file(String path, byte[] bytes) {
        http.createContext("/" + path, exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    public void stop() {
        http.stop(0);
    }

    /** The paths called so far, oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public void addTag(long id, String name) {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("tagId", id);
        tag.put("tagName", name);
        tags.add(tag);
    }

    private Object appInit(Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tags", tags);
        Map<String, Object> version = new LinkedHashMap<>();
        int appVersion = (int) Double.parseDouble(p.getOrDefault("version", "0"));
        version.put("hideVisitor", appVersion > reviewVersion && reviewVersion > 0 ? 1 : 0);
        data.put("version", version);
        data.put("starAd", startAd);
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.startsWith("{")) {
            readJson(body, params);
        } else {
            readForm(body, params);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (this) {
            calls.add(path);
            Endpoint endpoint = endpoints.get(path);
            try {
                for (Endpoint watcher : watchers.getOrDefault(path, new ArrayList<>())) watcher.answer(params, exchange.getRequestHeaders().getFirst("userToken"));
                if (endpoint == null) throw new Failure(404, "no such endpoint: " + path);
                envelope.put("code", 200);
                envelope.put("msg", "ok");
                envelope.put("data", endpoint.answer(params, exchange.getRequestHeaders().getFirst("userToken")));
            } catch (Failure f) {
                envelope.clear();
                envelope.put("code", f.code);
                envelope.put("msg", f.getMessage());
            }
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void readJson(String json, Map<String, String> into) {
        JsonElement root = new JsonParser().parse(json);
        if (!root.isJsonObject()) return;
        JsonObject object = root.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            JsonElement v = e.getValue();
            into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }
}

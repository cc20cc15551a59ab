package com.jalnetor.edu.gardener.stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in of the app's backend server: the JDK's HTTP server on 127.0.0.1 answering every path
 * of the app's ApiService from the root, in the envelope {"code","message","data"} (HTTP 200, code
 * 0 on success), from in-memory state seeded by seed.json beside this class (see Backend). Files
 * sent to /file/upload are served back under /files/.
 *
 * <p>Tests run it in-process through {@link #shared()}, before the app's first request: one
 * server per JVM on a free port, whose root URL goes to the system property "gardener.baseUrl"
 * that AppConfig.baseUrl reads (and the caller's AppConfig.baseUrl is set to it, in case that
 * class was loaded before). Robolectric loads this class again in each test sandbox; such a
 * copy answers through the copy of the JVM's own class loader, so every sandbox sees the same
 * server.
 */
public final class StubServer {

    public static final String BASE_URL_PROPERTY = "gardener.baseUrl";

    private static StubServer shared;

    private final String baseUrl;
    /** The HTTP server and its state, when this copy of the class runs it. */
    private final HttpServer http;
    private final Backend backend;
    /** The running server as seen from a test sandbox's copy of this class; null otherwise. */
    private final Object home;

    private StubServer(String baseUrl, HttpServer http, Backend backend, Object home) {
        this.baseUrl = baseUrl;
        this.http = http;
        this.backend = backend;
        this.home = home;
    }

    /** The JVM's one server, started on a free port at the first call. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            Class<?> own;
            try {
                own = Class.forName(StubServer.class.getName(), false, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException e) {
                own = StubServer.class;
            }
            if (own != StubServer.class) {
                try {
                    Object home = own.getMethod("shared").invoke(null);
                    shared = new StubServer((String) own.getMethod("baseUrl").invoke(home), null, null, home);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                shared = start(0);
                System.setProperty(BASE_URL_PROPERTY, shared.baseUrl);
            }
            // AppConfig reads the property once per class loader: an app already set up in this
            // sandbox before the first call would still point elsewhere.
            try {
                Class.forName("com.jalnetor.edu.gardener.AppConfig", true, StubServer.class.getClassLoader())
                        .getField("baseUrl").set(null, shared.baseUrl);
            } catch (ReflectiveOperationException | LinkageError e) {
                // no app on the class path: a server started on its own
            }
        }
        return shared;
    }

    /** Starts a server on 127.0.0.1 at the given port (0: a free one). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            StubServer server = new StubServer(baseUrl, http, new Backend(baseUrl), null);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, task -> {
                Thread thread = new Thread(task, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            http.start();
            System.out.println("StubServer: serving " + baseUrl);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Root URL, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** The code last sent by SMS to the phone and not used yet, or null. */
    public String lastSmsCode(String phone) {
        return home != null ? (String) remote("lastSmsCode", phone) : backend.lastSmsCode(phone);
    }

    /**
     * A copy of one table of the state as maps (numbers as Double): accounts (password as MD5),
     * kindergartens, classes, students, devices, notices, videos, feedback, bonus, wechatBindings.
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> records(String table) {
        return (List<Map<String, Object>>) (home != null ? remote("records", table) : backend.records(table));
    }

    /** The bytes served at a URL of this server's /files/, or null. */
    public byte[] file(String url) {
        if (home != null) return (byte[]) remote("file", url);
        String prefix = baseUrl + "files/";
        return url.startsWith(prefix) ? backend.file(url.substring(prefix.length())) : null;
    }

    /** Back to the seed: everything sent since is dropped; the port stays. */
    public void reset() {
        if (home != null) remote("reset");
        else backend.load();
    }

    private Object remote(String name, Object... args) {
        try {
            for (Method m : home.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(home, args);
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            JsonObject envelope = new JsonObject();
            JsonElement data = JsonNull.INSTANCE;
            int code = 0;
            String message = "success";
            try {
                Request request = Request.read(exchange);
                synchronized (backend) {
                    data = backend.answer(path, request);
                }
            } catch (Backend.Refusal refusal) {
                code = refusal.code;
                message = refusal.getMessage();
                data = refusal.data == null ? JsonNull.INSTANCE : refusal.data;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                message = "服务器异常";
            }
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            envelope.add("data", data);
            System.out.println("StubServer: " + exchange.getRequestMethod() + " /" + path + " -> " + code
                    + (code == 0 ? "" : " " + message));
            byte[] body = new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = backend.file(path);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String name = path.toLowerCase();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

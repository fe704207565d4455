/*
 * Stand-in for the app's back end, which cannot be had here. A small HTTP server on 127.0.0.1 (the
 * JDK's com.sun.net.httpserver) that answers the endpoints the app's jobs call, over an in-memory
 * Store seeded from the data files in stubs/server/seed/. Answers are wrapped as the app's BaseModel
 * ({code, msg, data}, code 0 = success).
 *
 * Each area's endpoints are in its own class (AccountApi, CallApi, ...), registered below.
 *
 * Start: StandInServer.start(port) (0 = a free port); url() is what the setting blswlm.host takes.
 * That port is a front that reads each connection's request head: a WebSocket upgrade goes to
 * upgrade (the live rooms' socket, see LiveApi), anything else is relayed to the HTTP server,
 * which listens on an internal port.
 * From the command line: java ... server.StandInServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An endpoint: answers the call's data, or throws ApiError. */
    public interface Route {
        Object handle(Call call) throws ApiError;
    }

    /** A failed call, answered as {code, msg}. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer that is not wrapped in BaseModel (a plain file or page). */
    public static class Raw {
        final String contentType;
        final byte[] body;
        final String etag;

        public Raw(String contentType, byte[] body) {
            this(contentType, body, null);
        }

        Raw(String contentType, byte[] body, String etag) {
            this.contentType = contentType;
            this.body = body;
            this.etag = etag;
        }
    }

    /** Answers a WebSocket upgrade request (head: its request line and headers) on the connection. */
    interface Upgrade {
        void serve(String head, Socket socket, InputStream in) throws IOException;
    }

    private final ServerSocket front;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    Upgrade upgrade;
    public final Store store;
    private final Map<String, Route> exact = new HashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();
    /** answers a path no endpoint is registered for (the file store); null: 404 */
    Route unmatched;

    private StandInServer(int port) throws IOException {
        store = new Store();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        FileApi.register(this);
        AccountApi.register(this);
        CallApi.register(this);
        WebApi.register(this);
        HomeApi.register(this);
        ClassroomApi.register(this);
        LiveApi.register(this);
        CircleApi.register(this);
        MineApi.register(this);
        WatchApi.register(this);
        LawApi.register(this);
        CodeApi.register(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        server.pool.execute(server::accept);
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort();
    }

    public void stop() {
        close(front);
        http.stop(0);
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> connect(client));
            } catch (IOException closed) {
                // stopped
            }
        }
    }

    /** Reads the request head: an upgrade to a WebSocket is served here, anything else relayed. */
    private void connect(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int last = 0, b; last != 0x0d0a0d0a; last = last << 8 | b) {
                if ((b = in.read()) < 0) {
                    client.close();
                    return;
                }
                head.write(b);
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            if (upgrade != null && Pattern.compile("^upgrade:\\s*websocket", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(text).find()) {
                upgrade.serve(text, client, in);
                return;
            }
            Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
            InputStream back = inner.getInputStream();
            OutputStream out = client.getOutputStream();
            inner.getOutputStream().write(head.toByteArray());
            pool.execute(() -> pipe(back, out, inner, client));
            pipe(in, inner.getOutputStream(), client, inner);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies what one side of a relayed connection sends to the other until it ends; then both close. */
    private static void pipe(InputStream from, OutputStream to, Socket a, Socket b) {
        try {
            from.transferTo(to);
        } catch (IOException closed) {
            // the other side closed
        }
        close(a);
        close(b);
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Registers an endpoint; a path may hold {name} parts, read back with Call.path(name). */
    public void on(String path, Route route) {
        if (!path.contains("{")) {
            exact.put(path, route);
            return;
        }
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) {
            names.add(m.group(1));
        }
        patterns.add(new Object[]{Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), names, route});
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange, this);
        Object data;
        int code = 0;
        String msg = "success";
        try {
            Route route = route(call);
            if (route == null) {
                route = unmatched;
            }
            data = route == null ? null : route.handle(call);
            if (data == null && route == unmatched) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (ApiError e) {
            data = null;
            code = e.code;
            msg = e.getMessage();
        }
        byte[] body;
        String type;
        if (data instanceof Raw) {
            body = ((Raw) data).body;
            type = ((Raw) data).contentType;
            if (((Raw) data).etag != null) {
                exchange.getResponseHeaders().set("ETag", ((Raw) data).etag);
            }
        } else {
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("code", code);
            model.put("msg", msg);
            model.put("data", data);
            body = GSON.toJson(model).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Route route(Call call) {
        // "//" in a path (Api.URL_LOGOUT has one) is the same path to the server
        String path = call.path.replaceAll("/{2,}", "/");
        Route route = exact.get(path);
        if (route != null) {
            return route;
        }
        for (Object[] p : patterns) {
            Matcher m = ((Pattern) p[0]).matcher(path);
            if (m.matches()) {
                @SuppressWarnings("unchecked")
                List<String> names = (List<String>) p[1];
                for (int i = 0; i < names.size(); i++) {
                    call.pathParams.put(names.get(i), m.group(i + 1));
                }
                return (Route) p[2];
            }
        }
        return null;
    }

    /** One request: its path, parameters (query, form or JSON body), files and the caller. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> pathParams = new HashMap<>();
        public JsonElement json;
        private final byte[] body;
        private final HttpExchange exchange;
        private final StandInServer server;

        Call(HttpExchange exchange, StandInServer server) throws IOException {
            this.exchange = exchange;
            this.server = server;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            parseForm(exchange.getRequestURI().getRawQuery());
            body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json") && body.length > 0) {
                json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else if (type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, params, files);
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A parameter that must be there and not blank; else the server's 500 "参数错误". */
        public String required(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(500, "参数错误: " + name);
            }
            return value;
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The address this server was called at, e.g. http://127.0.0.1:8080 */
        public String base() {
            return "http://" + header("Host");
        }

        public byte[] body() {
            return body;
        }

        /** The logged-in user the Authorization header's token belongs to; else code 401. */
        public JsonObject user() throws ApiError {
            String auth = header("Authorization");
            JsonObject user = auth == null ? null : server.store.userByToken(auth.replaceFirst("^Bearer ", ""));
            if (user == null) {
                throw new ApiError(401, "登录失效");
            }
            return user;
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}

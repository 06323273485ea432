// Stand-in backend for the app's HTTP clients (not part of the app): one small JDK HTTP server on
// 127.0.0.1 that serves every service the app talks to under one base URL (the `backend.url`
// setting), one path prefix per service, from the data files in stubs/server/data:
//   /control  Accedo Control: session, status, metadata, asset           (ControlRoutes)
//   /cms      Accedo One publish: locales, content entries (pages, menus) (ControlRoutes)
//   /mw       middleware: users, OTP, passwords, tokens, subscriptions, favourites, playheads,
//             ratings, safe mode, consents, ISP, partner access            (AuthRoutes, ProfileRoutes, SubscriptionRoutes)
//   /playback/v1  Brightcove Playback API: videos, search, playlists      (PlaybackRoutes)
//   /search, /jump, /epg  search, recommendations, TV guide               (DiscoveryRoutes)
//   /amplitude (and /2/httpapi)  analytics uploads                        (DiscoveryRoutes)
//   /images   artwork drawn on the fly                                     (DiscoveryRoutes)
// State (users, tokens, lists) lives in memory while it runs. Start it from the project folder with
// `mvn -o -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=server.BackendServer
// [-Dexec.args=PORT]`, or in-process with `new BackendServer(BackendServer.defaultDataDir()).start(port)`.
// Any "$BASE" inside the data becomes this server's own base URL.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** One answer: status, body and its type. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Reply json(int status, Object body) {
            String text = body instanceof String ? (String) body : GSON.toJson(body);
            return new Reply(status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply ok(Object body) {
            return json(200, body);
        }
    }

    /** Thrown by a route to answer with an error status and a JSON body. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonElement body;

        Fail(int status, String error, String message) {
            super(message);
            this.status = status;
            this.body = obj("error", error, "message", message, "status", status);
        }

        Fail(int status, JsonElement body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** One request as the routes see it. */
    static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Matcher match;
        final Map<String, String> query;
        final String body;
        final String base;

        Call(HttpExchange exchange, Matcher match, String body, String base) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.match = match;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.body = body;
            this.base = base;
        }

        String group(int index) {
            return URLDecoder.decode(match.group(index), StandardCharsets.UTF_8);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object; a form-encoded body is read as one too. */
        JsonObject json() {
            if (body.isBlank()) {
                return new JsonObject();
            }
            String text = body.trim();
            if (text.startsWith("{")) {
                return JsonParser.parseString(text).getAsJsonObject();
            }
            JsonObject form = new JsonObject();
            parseForm(text).forEach(form::addProperty);
            return form;
        }

        /** A parameter from the JSON or form body, else from the query. */
        String param(String name) {
            JsonObject json = json();
            if (json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement value = json.get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }

        String remoteAddress() {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }
    }

    interface Route {
        Reply handle(Call call) throws Exception;
    }

    private static final class Entry {
        final String method;
        final Pattern pattern;
        final Route route;

        Entry(String method, Pattern pattern, Route route) {
            this.method = method;
            this.pattern = pattern;
            this.route = route;
        }
    }

    final File dataDir;
    final Accounts accounts;
    final Catalogue catalogue;
    private final List<Entry> routes = new ArrayList<>();
    private Consumer<String> console = System.out::println;
    private HttpServer http;
    private String base;

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
        JsonObject middleware = readObject("middleware.json");
        this.accounts = new Accounts(middleware, message -> console.accept(message));
        this.catalogue = new Catalogue(readObject("catalogue.json"));
        ControlRoutes.register(this);
        AuthRoutes.register(this);
        ProfileRoutes.register(this, middleware);
        SubscriptionRoutes.register(this, readObject("plans.json"));
        PlaybackRoutes.register(this);
        DiscoveryRoutes.register(this, readObject("epg.json"));
    }

    /** The data folder: -Dserver.data, else stubs/server/data under the working directory. */
    public static File defaultDataDir() {
        return new File(System.getProperty("server.data", "stubs/server/data"));
    }

    /** Where the messages meant for the console (the OTP codes, contact-us messages, what the analytics uploads bring) go. */
    public BackendServer console(Consumer<String> console) {
        this.console = console;
        return this;
    }

    void log(String message) {
        console.accept("[server] " + message);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        }
    }

    void route(String method, String regex, Route route) {
        routes.add(new Entry(method, Pattern.compile(regex), route));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Fail fail) {
            reply = Reply.json(fail.status, fail.body);
        } catch (RuntimeException | Error e) {
            reply = Reply.json(400, obj("error", "BAD_REQUEST", "message", String.valueOf(e.getMessage()), "status", 400));
        } catch (Exception e) {
            reply = Reply.json(500, obj("error", "INTERNAL", "message", String.valueOf(e.getMessage()), "status", 500));
        }
        byte[] body = reply.body;
        if (reply.type.startsWith("application/json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("$BASE", base).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean empty = exchange.getRequestMethod().equals("HEAD") || reply.status == 204;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath().replaceAll("//+", "/");
        String method = exchange.getRequestMethod();
        boolean pathKnown = false;
        for (Entry entry : routes) {
            Matcher matcher = entry.pattern.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (entry.method.equals(method) || entry.method.contains("|" + method + "|")
                    || (method.equals("HEAD") && entry.method.equals("GET"))) {
                String body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                return entry.route.handle(new Call(exchange, matcher, body, base));
            }
        }
        if (pathKnown) {
            throw new Fail(405, "METHOD_NOT_ALLOWED", method + " " + path);
        }
        throw new Fail(404, "NOT_FOUND", "No route for " + method + " " + path);
    }

    JsonObject readObject(String name) {
        return JsonParser.parseString(readText(name)).getAsJsonObject();
    }

    String readText(String name) {
        try {
            return Files.readString(new File(dataDir, name).toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Data file missing: " + new File(dataDir, name).getAbsolutePath(), e);
        }
    }

    /** Builds a JSON object from name/value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    static int intOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Starts the server. The port is the first argument, else the port of -Dbackend.url, else 8080.
     */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("backend.url", "http://127.0.0.1:8080")).getPort();
        BackendServer server = new BackendServer(defaultDataDir());
        server.start(port < 0 ? 8080 : port);
        System.out.println("[server] stand-in backend on " + server.baseUrl() + " (data " + server.dataDir.getAbsolutePath() + ")");
    }
}

// Stand-in for the app's backend (local runs and tests): HTTP on loopback, the request bodies the
// app sends (the hex envelope of utils/Encryption.kt, plain JSON, multipart), stand-in bearer
// tokens, and the JSON answer envelope.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One uploaded file part. */
    record Part(String name, String fileName, byte[] bytes) {}

    /** A decoded request: endpoint name, path parameter, body (case-insensitive keys), files, caller. */
    static final class Req {
        String method, name, param = "", sub = "", userName = "";
        JsonObject body = new JsonObject();
        final List<Part> files = new ArrayList<>();

        JsonElement get(String k) { return Store.get(body, k); }
        String s(String k) { return Store.s(body, k); }
        int i(String k) { return Store.i(body, k); }
        double d(String k) { return Store.d(body, k); }
        boolean b(String k) { return Store.b(body, k); }
        JsonObject o(String k) { return Store.o(body, k); }
        boolean has(String k) { return get(k) != null; }
    }

    /** A reply: status and full body (null body = no content). */
    record Reply(int status, JsonElement body) {}

    /** A failure reported in the error envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static JsonObject envelope(boolean error, String code, JsonElement data, long count, String message) {
        JsonObject e = Store.obj("isError", error, "errorCode", code, "data", data, "count", count,
            "messageText", message, "messages", new com.google.gson.JsonArray(), "exception", null);
        if (!message.isEmpty()) e.getAsJsonArray("messages").add(message);
        return e;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private BackendServer(int port, Path seedFile) throws IOException {
        api = new Api(new Store(seedFile));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed and serves on its own threads. */
    public static BackendServer start(int port, Path seedFile) {
        try {
            return new BackendServer(port, seedFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** What the stand-in keeps under a seed key (e.g. "pushes"), as a JSON array (for checks from tests). */
    public String records(String key) { return api.records(key); }

    public static void main(String[] args) {
        int port = 18765;
        Path seed = Path.of("stubs/backend/seed.json");
        for (int k = 0; k + 1 < args.length; k += 2) {
            if (args[k].equals("--port")) port = Integer.parseInt(args[k + 1]);
            else if (args[k].equals("--seed")) seed = Path.of(args[k + 1]);
        }
        BackendServer s = start(port, seed);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port() + "/ (seed " + seed + ")");
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] raw = readAll(ex.getRequestBody());
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            Api.Route route = null;
            String[] segs = path.split("/");
            for (int k = 0; k < segs.length && route == null; k++) {
                route = api.routes.get(segs[k].toLowerCase(Locale.ROOT));
                if (route != null) {
                    r.name = route.name();
                    if (k + 1 < segs.length) r.param = segs[k + 1];
                }
            }
            if (route == null) throw new Fail(404, "No endpoint at " + path);
            if (!route.method().equals(r.method)) throw new Fail(405, r.name + " takes " + route.method());
            authorize(r, ex.getRequestHeaders().getFirst("Authorization"));
            readBody(r, ex.getRequestHeaders().getFirst("Content-Type"), raw);
            reply = api.call(route, r);
        } catch (Fail f) {
            reply = new Reply(f.status, envelope(true, String.valueOf(f.status), null, 0, f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, envelope(true, "500", null, 0, "Server error: " + e));
        }
        if (reply.body() == null) {
            ex.sendResponseHeaders(reply.status(), -1);
        } else {
            byte[] out = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.status(), out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    /** Accepts only stand-in tokens: standin.<base64url of {"sub","name","exp"}>, not expired. */
    private static void authorize(Req r, String header) {
        try {
            String t = header == null ? "" : header.trim();
            if (!t.regionMatches(true, 0, "Bearer ", 0, 7)) throw new IllegalArgumentException();
            t = t.substring(7).trim();
            if (!t.startsWith("standin.")) throw new IllegalArgumentException();
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t.substring(8)), StandardCharsets.UTF_8)).getAsJsonObject();
            r.sub = Store.s(claims, "sub");
            r.userName = Store.s(claims, "name");
            if (r.sub.isEmpty() || Store.d(claims, "exp") <= System.currentTimeMillis() / 1000.0) throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw new Fail(401, "Unauthorized");
        }
    }

    private static void readBody(Req r, String contentType, byte[] raw) {
        String ct = contentType == null ? "" : contentType;
        if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!m.find()) throw new Fail(400, "Multipart body without boundary");
            for (Part p : multipart(raw, m.group(1))) {
                if (p.fileName() != null) r.files.add(p);
                else if (p.name().equals("data")) r.body = decode(new String(p.bytes(), StandardCharsets.UTF_8));
            }
        } else {
            r.body = decode(new String(raw, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern HEX = Pattern.compile("^[0-9a-f]+$");

    /** A JSON body, unwrapped when it is the {"data":"<hex>"} envelope utils/Encryption.kt writes. */
    static JsonObject decode(String text) {
        if (text.isBlank()) return new JsonObject();
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (RuntimeException x) {
            throw new Fail(400, "Body is not JSON");
        }
        if (!e.isJsonObject()) throw new Fail(400, "Body is not a JSON object");
        JsonObject o = e.getAsJsonObject();
        JsonElement d = o.get("data");
        if (o.size() == 1 && d != null && d.isJsonPrimitive() && d.getAsJsonPrimitive().isString()) {
            String s = d.getAsString().trim();
            int len = s.length();
            if (len >= 100 && (len - 100 + 12) % 14 == 0 && HEX.matcher(s).matches()) {
                String payload = s.substring(100);
                int n = (payload.length() + 12) / 14;
                byte[] b64 = new byte[n];
                for (int k = 0; k < n; k++) b64[k] = (byte) Integer.parseInt(payload.substring(k * 14, k * 14 + 2), 16);
                try {
                    String json = new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
                    JsonElement inner = JsonParser.parseString(json);
                    return inner.isJsonObject() ? inner.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException x) {
                    throw new Fail(400, "Envelope does not decode");
                }
            }
        }
        return o;
    }

    /** Splits a multipart/form-data body into parts (name, optional file name, bytes). */
    static List<Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headStart = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headEnd + 4);
            if (headStart < 2 || headEnd < 0 || next < 0) throw new Fail(400, "Malformed multipart body");
            String headers = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the next delimiter
            byte[] bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = header(headers, "name"), fileName = header(headers, "filename");
            parts.add(new Part(name == null ? "" : name, fileName, bytes));
            pos = next;
        }
        return parts;
    }

    private static String header(String headers, String attr) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + attr + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }
}

// Stand-in for the app's REST backend (which can't be had): request routing, JSON in and out.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Matches "METHOD a/{x}/b" patterns against the request path (repeated slashes count as one). */
public final class Router implements HttpHandler {
    /** A route's work: returns the reply or throws {@link Fail} for an error status. */
    public interface Handler {
        Reply handle(Req req);
    }

    private record Route(String method, String[] parts, Handler handler) {}

    private static final Gson GSON = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Object lock;

    Router(Object lock) {
        this.lock = lock;
    }

    public void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), handler));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        // A path starting "//api/..." (a base URL ending in "/" plus "/api") parses as authority "api".
        String path = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        String[] parts = split(path);
        Reply reply;
        try {
            reply = dispatch(ex, parts);
        } catch (Fail f) {
            reply = Reply.error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Server error: " + e);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        byte[] out = reply.bytes != null ? reply.bytes
                : reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The route whose pattern has the most literal parts wins ("smart-devices/update-order" over "smart-devices/{id}"). */
    private Reply dispatch(HttpExchange ex, String[] parts) throws IOException {
        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.parts, parts);
            if (params == null) continue;
            pathKnown = true;
            if (route.method.equals(ex.getRequestMethod()) && (best == null || params.size() < bestParams.size())) {
                best = route;
                bestParams = params;
            }
        }
        if (best == null)
            throw new Fail(pathKnown ? 405 : 404, "No such path: " + ex.getRequestMethod() + " /" + String.join("/", parts));
        Req req = new Req(ex, bestParams, ex.getRequestBody().readAllBytes());
        synchronized (lock) {
            return best.handler.handle(req);
        }
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), decode(parts[i]));
            else if (!p.equals(parts[i])) return null;
        }
        return params;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** An error status with its message; the reply body is {"message": message}. */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: path parameters, query, JSON body and cookies. */
    public static final class Req {
        public final String method;
        public final Map<String, String> params;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> cookies = new HashMap<>();
        public final JsonObject body;

        Req(HttpExchange ex, Map<String, String> params, byte[] raw) {
            this.method = ex.getRequestMethod();
            this.params = params;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
            // The app sends back each stored Set-Cookie line whole, attributes included, joined by ';'.
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String c : header.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            this.body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        public long id(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(404, "Not a number: " + params.get(name));
            }
        }

        /** A body field as text, "" when absent or null. */
        public String text(String field) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** A reply: status, JSON body (or raw bytes) and extra headers. */
    public static final class Reply {
        final int status;
        final JsonElement body;
        final byte[] bytes;
        final String contentType;
        final Map<String, String> headers = new HashMap<>();

        private Reply(int status, JsonElement body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        /** A bare JSON body (the login calls answer with the session object itself). */
        public static Reply json(JsonElement body) {
            return new Reply(200, body, null, "application/json; charset=utf-8");
        }

        /** The envelope the app reads: {"entity": e, "entities": []}. */
        public static Reply entity(JsonElement entity) {
            JsonObject o = new JsonObject();
            o.add("entity", entity == null ? JsonNull.INSTANCE : entity);
            o.add("entities", new JsonArray());
            return json(o);
        }

        /** The envelope for a list: {"entity": null, "entities": [...]}. */
        public static Reply entities(JsonArray list) {
            JsonObject o = new JsonObject();
            o.add("entity", JsonNull.INSTANCE);
            o.add("entities", list);
            return json(o);
        }

        public static Reply message(String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return entity(o);
        }

        public static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return new Reply(status, o, null, "application/json; charset=utf-8");
        }

        public static Reply bytes(byte[] bytes, String contentType) {
            return new Reply(200, null, bytes, contentType);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}

// Stand-in for the app's REST backend (which can't be had): its data, loaded from seed.json and kept in memory.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import stubs.backend.Router.Fail;
import stubs.backend.Router.Req;

/** The seed's lists (units, users, groups, devices, scenes, schedules, cameras ...) plus sessions, codes and versions. */
public final class Store {
    public static final String SESSION_COOKIE = "SESSION";

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private long lastId = 10_000;
    /** Session cookie value -> {userId, installationId}. */
    private final Map<String, String[]> sessions = new HashMap<>();
    /** The last code sent to each phone number or user name (what the SMS would carry). */
    final Map<String, String> lastCodes = new HashMap<>();
    /** Per condo unit: bumped by every change, read by the realtime feed. */
    private final Map<Long, Long> versions = new HashMap<>();
    String baseUrl = "";

    Store(Path seed) throws IOException {
        data = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** "{base}" in the seed's texts (logo and stream addresses) stands for this server's URL. */
    void setBaseUrl(String url) {
        baseUrl = url;
        resolve(data);
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> en.setValue(resolve(en.getValue())));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, resolve(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{base}"))
            return new JsonPrimitive(e.getAsString().replace("{base}", baseUrl));
        return e;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject find(String list, long id) {
        return first(list, o -> o.get("id").getAsLong() == id, list + " " + id + " not found");
    }

    public JsonObject first(String list, Predicate<JsonObject> test, String notFound) {
        for (JsonElement e : list(list)) if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        if (notFound == null) return null;
        throw new Fail(404, notFound);
    }

    public JsonArray all(String list, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    public long nextId() {
        return ++lastId;
    }

    public String newToken() {
        return UUID.randomUUID().toString();
    }

    public String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** A fresh 6-digit code for a phone number or user name, written to the log in place of the SMS. */
    public String sendCode(String to) {
        String code = code();
        lastCodes.put(to, code);
        System.out.println("OTP " + to + " " + code);
        return code;
    }

    public String config(String name) {
        JsonObject configs = data.getAsJsonObject("systemConfigurations");
        if (configs == null || !configs.has(name)) throw new Fail(404, "No configuration " + name);
        return configs.get(name).getAsString();
    }

    public String openSession(long userId, String installationId) {
        String token = newToken();
        sessions.put(token, new String[] {String.valueOf(userId), installationId});
        return token;
    }

    public void closeSession(Req req) {
        sessions.remove(req.cookies.get(SESSION_COOKIE));
    }

    /** The {userId, installationId} of the request's session cookie; 401 without one. */
    public String[] session(Req req) {
        String[] s = sessions.get(req.cookies.get(SESSION_COOKIE));
        if (s == null) throw new Fail(401, "Please log in again.");
        return s;
    }

    public JsonObject sessionUser(Req req) {
        return find("users", Long.parseLong(session(req)[0]));
    }

    /** Marks a change of a unit's data: its realtime feed moves on. */
    public void touch(long unitId) {
        versions.merge(unitId, 1L, Long::sum);
    }

    public long version(long unitId) {
        return versions.getOrDefault(unitId, 0L);
    }
}

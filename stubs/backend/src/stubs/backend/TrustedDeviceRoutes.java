// Stand-in for the app's REST backend (which can't be had): trusted devices (device association and renewal).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import stubs.backend.Router.Fail;
import stubs.backend.Router.Reply;
import stubs.backend.Router.Req;

/**
 * Association codes, registered trusted devices and device sessions of a resident. The resident id in the
 * paths is the login's authentication id (= the user's id here).
 */
public final class TrustedDeviceRoutes implements Routes {
    private static final String P = "api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}";
    private Store s;
    /** Resident id -> the device session id the last renewal gave. */
    private final Map<Long, String> deviceSessions = new HashMap<>();

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.add("POST", P + "/trusted-device-requests/request-code", req -> newRequest(req, req.text("installationId"), true));
        r.add("POST", P + "/trusted-device-requests", req -> newRequest(req, null, false));
        r.add("GET", P + "/trusted-device-requests/associate-check", this::check);
        r.add("GET", P + "/trusted-devices", req -> Reply.entities(s.all("trustedDevices", d -> mine(req, d)
                && (req.query.getOrDefault("installationId", "").isEmpty()
                        || d.get("installationId").getAsString().equals(req.query.get("installationId"))))));
        r.add("POST", P + "/trusted-devices", this::register);
        r.add("POST", "api/authentications/{authenticationId}/device/renew", this::renew);
    }

    /** Checks that the resident lives in the unit; returns the resident. */
    private JsonObject resident(Req req) {
        JsonObject user = s.find("users", req.id("residentId"));
        JsonObject unit = s.find("units", req.id("unitId"));
        if (unit.get("condoId").getAsLong() != req.id("condoId") || !user.getAsJsonArray("unitIds").contains(unit.get("id")))
            throw new Fail(403, "Not a resident of this unit.");
        return user;
    }

    private boolean mine(Req req, JsonObject d) {
        return d.get("residentId").getAsLong() == resident(req).get("id").getAsLong();
    }

    /**
     * With an installation id (the automatic flow) the code comes back in the answer; without one (the
     * manual dialog) it goes to the resident like an OTP, and the user types it in.
     */
    private Reply newRequest(Req req, String installationId, boolean answerCode) {
        JsonObject user = resident(req);
        String code = answerCode ? s.code() : s.sendCode(user.get("userName").getAsString());
        JsonObject request = new JsonObject();
        request.addProperty("id", s.nextId());
        request.add("residentId", user.get("id"));
        request.addProperty("code", code);
        request.addProperty("installationId", installationId == null || installationId.isEmpty() ? null : installationId);
        s.list("trustedDeviceRequests").add(request);
        JsonObject o = new JsonObject();
        o.add("id", request.get("id"));
        if (answerCode) o.addProperty("associationCode", code);
        return Reply.entity(o);
    }

    /** Registers this device: by a pending request's code, or directly when the unit needs no device trust. */
    private Reply register(Req req) {
        JsonObject user = resident(req);
        String installationId = req.text("installationId");
        if (!"NONE".equals(req.text("authMethod"))) {
            JsonObject request = s.first("trustedDeviceRequests", q -> q.get("residentId").equals(user.get("id"))
                    && q.get("code").getAsString().equals(req.text("associationCode")), null);
            if (request == null) throw new Fail(422, "Invalid security code.");
            s.list("trustedDeviceRequests").remove(request);
            JsonElement requested = request.get("installationId");
            installationId = requested != null && !requested.isJsonNull() ? requested.getAsString() : s.newToken();
        } else if (installationId.isEmpty()) throw new Fail(422, "installationId is required.");
        String id = installationId;
        JsonObject device = s.first("trustedDevices", d -> d.get("installationId").getAsString().equals(id), null);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", s.nextId());
            s.list("trustedDevices").add(device);
        }
        device.add("residentId", user.get("id"));
        device.addProperty("installationId", installationId);
        for (String f : new String[] {"displayName", "modelName", "modelNumber"}) device.addProperty(f, req.text(f));
        device.addProperty("authMethod", req.text("authMethod").isEmpty() ? "DEVICE" : req.text("authMethod"));
        s.touch(req.id("unitId"));
        return Reply.entity(device);
    }

    /** 2xx associated and renewed; 400 no trusted device; 406 no device session (not authenticated). */
    private Reply check(Req req) {
        JsonObject user = resident(req);
        if (s.all("trustedDevices", d -> d.get("residentId").equals(user.get("id"))).isEmpty())
            throw new Fail(400, "This device is not associated.");
        if (!deviceSessions.containsKey(user.get("id").getAsLong()))
            throw new Fail(406, "The device session is not authenticated.");
        JsonObject o = new JsonObject();
        o.addProperty("associated", true);
        return Reply.entity(o);
    }

    /** A new device session id; 462 when the resident's unit needs no device trust. */
    private Reply renew(Req req) {
        JsonObject user = s.find("users", req.id("authenticationId"));
        if (user.getAsJsonArray("unitIds").isEmpty()) throw new Fail(422, "No unit.");
        JsonObject unit = s.find("units", user.getAsJsonArray("unitIds").get(0).getAsLong());
        if ("NONE".equals(unit.get("authMethod").getAsString()))
            throw new Fail(462, "The device session needs no renewal.");
        String sessionId = s.newToken();
        deviceSessions.put(user.get("id").getAsLong(), sessionId);
        JsonObject o = new JsonObject();
        o.addProperty("drarezaSessionId", sessionId);
        return Reply.entity(o);
    }
}

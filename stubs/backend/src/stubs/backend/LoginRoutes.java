// Stand-in for the app's REST backend (which can't be had): accounts, login, OTP, sign-up, unit linking.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.HashMap;
import java.util.Map;
import stubs.backend.Router.Fail;
import stubs.backend.Router.Reply;
import stubs.backend.Router.Req;

/**
 * The paths of the app's LoginApiService. Login answers with the bare session object and sets the session
 * cookie; a login from an installation the account doesn't know needs an OTP (452, then again with "otp").
 */
public final class LoginRoutes implements Routes {
    private Store s;
    /** User id -> the OTP of a new-device login. */
    private final Map<Long, String> loginCodes = new HashMap<>();
    /** Sign-up token -> {phone, code, "verified"?}. */
    private final Map<String, String[]> signUps = new HashMap<>();

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.add("POST", "api/{version}/login", this::login);
        r.add("POST", "api/{version}/condos/{condoId}/sign-up", this::signUp);
        r.add("POST", "api/otp/request", this::requestOtp);
        r.add("POST", "api/otp/verify", this::verifyOtp);
        r.add("GET", "api/system-configurations/name/{name}", req -> config(s, req));
        r.add("GET", "api/accounts/{id}", this::account);
        r.add("POST", "api/forget-password", this::forgetPassword);
        r.add("POST", "api/logout", this::logout);
        r.add("POST", "api/installations/reset", this::reset);
        r.add("GET", "api/session", req -> Reply.json(session(s.sessionUser(req), s.session(req)[1])));
        r.add("POST", "api/condos/{condoId}/condo-units/check", req -> requestUnit(req, "Your request was sent to the main account holder of "));
        r.add("POST", "api/condos/{condoId}/unit-requests", req -> requestUnit(req, "Your request was sent again to the main account holder of "));
        r.add("GET", "api/condos/{condoId}/residents/{residentId}/unit-requests", this::unitRequests);
        r.add("POST", "api/condos/code/{condoCode}/main-user-verifications", this::verifyMainUser);
    }

    static Reply config(Store s, Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("name", req.params.get("name"));
        o.addProperty("value", s.config(req.params.get("name")));
        return Reply.entity(o);
    }

    private JsonObject user(String name) {
        return s.first("users", u -> u.get("userName").getAsString().equalsIgnoreCase(name)
                || u.has("email") && u.get("email").getAsString().equalsIgnoreCase(name), null);
    }

    private JsonObject installationOwner(String installationId) {
        JsonPrimitive id = new JsonPrimitive(installationId);
        return s.first("users", u -> u.getAsJsonArray("installations").contains(id), null);
    }

    private Reply login(Req req) {
        JsonObject user = user(req.text("username"));
        if (user == null || !user.get("password").getAsString().equals(req.text("password")))
            throw new Fail(401, "Invalid username or password.");
        long id = user.get("id").getAsLong();
        String installationId = req.text("installationId");
        if (!installationId.isEmpty()) {
            JsonObject owner = installationOwner(installationId);
            if (owner != null && owner != user)
                throw new Fail(409, "This tablet is registered to another account. Reset it to sign in here.");
            if (owner == user) return loggedIn(user, installationId);
        }
        String otp = req.text("otp");
        if (otp.isEmpty()) {
            loginCodes.put(id, s.sendCode(user.get("userName").getAsString()));
            throw new Fail(452, "This is a new device. Enter the code we sent to the mobile number of "
                    + user.get("userName").getAsString() + ".");
        }
        if (!otp.equals(loginCodes.get(id))) throw new Fail(401, "Invalid OTP.");
        loginCodes.remove(id);
        String newId = s.newToken();
        user.getAsJsonArray("installations").add(newId);
        return loggedIn(user, newId);
    }

    private Reply loggedIn(JsonObject user, String installationId) {
        String token = s.openSession(user.get("id").getAsLong(), installationId);
        return Reply.json(session(user, installationId))
                .header("Set-Cookie", Store.SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    private Reply requestOtp(Req req) {
        if (req.text("mobileNo").isEmpty()) throw new Fail(422, "Mobile number is required.");
        String phone = req.text("countryCode") + req.text("mobileNo");
        String token = s.newToken();
        signUps.put(token, new String[] {phone, s.sendCode(phone), ""});
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return Reply.entity(o);
    }

    private Reply verifyOtp(Req req) {
        String[] signUp = signUps.get(req.text("token"));
        if (signUp == null) throw new Fail(401, "The code has expired. Please request a new one.");
        if (!signUp[1].equals(req.text("otp"))) throw new Fail(401, "Invalid OTP.");
        signUp[2] = "verified";
        JsonObject o = new JsonObject();
        o.addProperty("token", req.text("token"));
        return Reply.entity(o);
    }

    private Reply signUp(Req req) {
        String[] signUp = signUps.get(req.text("token"));
        if (signUp == null || signUp[2].isEmpty()) throw new Fail(401, "Please verify your mobile number first.");
        String email = req.text("email").toLowerCase();
        if (email.isEmpty() || req.text("firstName").isEmpty()) throw new Fail(422, "Name and e-mail are required.");
        if (req.text("password").isEmpty() || !req.text("password").equals(req.text("confirmPassword")))
            throw new Fail(422, "Passwords do not match.");
        if (user(email) != null) throw new Fail(422, "An account with this e-mail already exists.");
        signUps.remove(req.text("token"));
        JsonObject user = new JsonObject();
        user.addProperty("id", s.nextId());
        user.addProperty("userName", email);
        user.addProperty("password", req.text("password"));
        user.addProperty("email", email);
        user.addProperty("firstName", req.text("firstName"));
        user.addProperty("mobileNo", signUp[0]);
        user.add("roles", new JsonArray());
        user.add("unitIds", new JsonArray());
        String installationId = s.newToken();
        JsonArray installations = new JsonArray();
        installations.add(installationId);
        user.add("installations", installations);
        s.list("users").add(user);
        return loggedIn(user, installationId);
    }

    private Reply account(Req req) {
        JsonObject user = s.sessionUser(req);
        if (user.get("id").getAsLong() != req.id("id")) throw new Fail(403, "Not your account.");
        return Reply.entity(account(user));
    }

    private Reply forgetPassword(Req req) {
        JsonObject user = user(req.text("username"));
        if (user == null) throw new Fail(404, "No account found for " + req.text("username") + ".");
        System.out.println("PASSWORD-RESET " + user.get("userName").getAsString());
        return Reply.message("A link to reset your password was sent to your e-mail address.");
    }

    private Reply logout(Req req) {
        s.closeSession(req);
        return Reply.message("Logged out.")
                .header("Set-Cookie", Store.SESSION_COOKIE + "=deleteMe; Path=/; Max-Age=0");
    }

    /** Frees an installation (the tablet) from the account it belongs to; answers with that account. */
    private Reply reset(Req req) {
        JsonObject owner = installationOwner(req.text("installationId"));
        if (owner == null) return Reply.entity(null);
        owner.getAsJsonArray("installations").remove(new JsonPrimitive(req.text("installationId")));
        return Reply.entity(account(owner));
    }

    private JsonObject unitByNo(long condoId, String unitNo) {
        JsonObject unit = s.first("units", u -> u.get("condoId").getAsLong() == condoId
                && (u.get("unitNo").getAsString().equalsIgnoreCase(unitNo) || u.get("unitCode").getAsString().equalsIgnoreCase(unitNo)), null);
        if (unit == null) throw new Fail(422, "Unit " + unitNo + " was not found.");
        return unit;
    }

    /** A sub-user asks the unit's main account holder to approve; a unit without one answers 400 (NO_MAIN_ACCOUNT). */
    private Reply requestUnit(Req req, String message) {
        JsonObject user = s.sessionUser(req);
        JsonObject unit = unitByNo(req.id("condoId"), req.text("unitNo"));
        if (!unit.has("mainAccountId") || unit.get("mainAccountId").isJsonNull())
            throw new Fail(400, "Unit " + req.text("unitNo") + " has no main account yet.");
        long userId = user.get("id").getAsLong();
        s.list("unitRequests").remove(s.first("unitRequests", q -> q.get("userId").getAsLong() == userId, null));
        JsonObject request = new JsonObject();
        request.addProperty("id", s.nextId());
        request.addProperty("userId", userId);
        request.addProperty("unitId", unit.get("id").getAsLong());
        request.addProperty("unitNo", unit.get("unitNo").getAsString());
        request.addProperty("status", "PENDING");
        s.list("unitRequests").add(request);
        JsonObject o = new JsonObject();
        o.addProperty("message", message + unit.get("unitNo").getAsString() + ".");
        return Reply.entity(o);
    }

    private Reply unitRequests(Req req) {
        long userId = s.sessionUser(req).get("id").getAsLong();
        if (userId != req.id("residentId")) throw new Fail(403, "Not your account.");
        return Reply.entities(s.all("unitRequests", q -> q.get("userId").getAsLong() == userId));
    }

    /** The QR code on the unit's papers makes the signed-in user its main account holder. */
    private Reply verifyMainUser(Req req) {
        JsonObject user = s.sessionUser(req);
        JsonObject condo = s.first("condos", c -> c.get("code").getAsString().equals(req.params.get("condoCode")), "Unknown condo");
        JsonObject unit = unitByNo(condo.get("id").getAsLong(), req.text("unitNo"));
        if (unit.has("mainAccountId") && !unit.get("mainAccountId").isJsonNull())
            throw new Fail(422, "Unit " + req.text("unitNo") + " already has a main account.");
        if (!unit.get("qrCode").getAsString().equals(req.text("uuid")))
            throw new Fail(422, "This QR code does not belong to unit " + req.text("unitNo") + ".");
        unit.addProperty("mainAccountId", user.get("id").getAsLong());
        link(user, unit);
        return Reply.message("You are now the main account holder of " + req.text("unitNo") + ".");
    }

    /** Adds the unit to the user's units, with the resident role. */
    static void link(JsonObject user, JsonObject unit) {
        user.getAsJsonArray("unitIds").add(unit.get("id"));
        if (!user.getAsJsonArray("roles").contains(new JsonPrimitive("tenant")))
            user.getAsJsonArray("roles").add("tenant");
    }

    private JsonObject unit(JsonObject unit) {
        JsonObject o = unit.deepCopy();
        o.remove("qrCode");
        o.remove("mainAccountId");
        JsonObject condo = s.find("condos", unit.get("condoId").getAsLong());
        o.addProperty("condoName", condo.get("name").getAsString());
        o.addProperty("condoCode", condo.get("code").getAsString());
        return o;
    }

    /** The login session as the app stores it (USER_DATA). */
    private JsonObject session(JsonObject user, String installationId) {
        JsonObject o = new JsonObject();
        JsonArray units = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("unitIds")) units.add(unit(s.find("units", id.getAsLong())));
        o.add("unit", units.isEmpty() ? null : units.get(0));
        o.add("roles", user.get("roles"));
        JsonObject ref = new JsonObject();
        ref.add("id", user.get("id"));
        ref.add("userName", user.get("userName"));
        o.add("residentAccount", ref);
        o.addProperty("usertype", "RESIDENT");
        o.add("units", units);
        JsonObject device = new JsonObject();
        device.addProperty("installationId", installationId);
        o.add("device", device);
        JsonObject auth = new JsonObject();
        auth.add("id", user.get("id"));
        o.add("authentication", auth);
        return o;
    }

    /** The profile (USER_PROFILE). */
    private static JsonObject account(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("id", user.get("id"));
        o.add("userName", user.get("userName"));
        JsonObject person = new JsonObject();
        for (String f : new String[] {"firstName", "email", "mobileNo"}) if (user.has(f)) person.add(f, user.get(f));
        o.add("personDetails", person);
        return o;
    }
}

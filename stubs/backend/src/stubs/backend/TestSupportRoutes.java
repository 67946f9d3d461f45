// Stand-in for the app's REST backend (which can't be had): what the outside world does, for tests.
package stubs.backend;

import com.google.gson.JsonObject;
import stubs.backend.Router.Fail;
import stubs.backend.Router.Reply;

/** The SMS a phone would get, and the main account holder's answer to a unit request. */
public final class TestSupportRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.add("GET", "_test/otp", req -> {
            String code = s.lastCodes.get(req.query.get("to"));
            if (code == null) throw new Fail(404, "No code sent to " + req.query.get("to"));
            JsonObject o = new JsonObject();
            o.addProperty("to", req.query.get("to"));
            o.addProperty("code", code);
            return Reply.entity(o);
        });
        // ?user=<userName>&approve=true|false: the main account holder accepts or rejects the pending request.
        r.add("POST", "_test/unit-requests/decide", req -> {
            JsonObject user = s.first("users", u -> u.get("userName").getAsString().equals(req.query.get("user")), "No such user");
            JsonObject request = s.first("unitRequests", q -> q.get("userId").equals(user.get("id")), "No pending request");
            s.list("unitRequests").remove(request);
            if ("true".equals(req.query.get("approve"))) LoginRoutes.link(user, s.find("units", request.get("unitId").getAsLong()));
            return Reply.message("Request " + ("true".equals(req.query.get("approve")) ? "approved." : "rejected."));
        });
    }
}

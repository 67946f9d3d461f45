// Stand-in for the app's REST backend (which can't be had): the intercom of the user's unit.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.Router.Fail;
import stubs.backend.Router.Reply;
import stubs.backend.Router.Req;

/**
 * The paths of the app's api.IntercomApiService: the unit's intercom ("intercoms" of the seed: its host, port
 * and activation code, the stand-in intercom of stubs/intercom), this tablet's activation and the request that
 * confirms the code. Only a signed-in user of the unit gets them.
 */
public final class IntercomRoutes implements Routes {
    private static final String I = "api/units/{unitId}/intercom";
    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.add("GET", I, req -> Reply.entity(intercom(req)));
        r.add("POST", I + "/activation", req -> {
            JsonObject intercom = intercom(req);
            if (!intercom.get("commCode").getAsString().equals(req.text("commCode"))) throw new Fail(400, "Invalid activation code.");
            intercom.addProperty("activeInstallation", s.session(req)[1]);
            return Reply.entity(intercom);
        });
        r.add("DELETE", I + "/activation", req -> {
            intercom(req).remove("activeInstallation");
            return Reply.message("Intercom deactivated.");
        });
        r.add("POST", "api/sites/{siteId}/units/{unitId}/intercom/requests", req -> {
            JsonObject intercom = intercom(req);
            if (!intercom.get("commCode").getAsString().equals(req.text("commCode"))
                    || !req.text("installationId").equals(intercom.has("activeInstallation") ? intercom.get("activeInstallation").getAsString() : null))
                throw new Fail(409, "This tablet is not activated on the intercom.");
            JsonObject status = new JsonObject();
            status.addProperty("status", "ACTIVE");
            return Reply.entity(status);
        });
    }

    /** The unit's intercom; 404 for a unit that is not the signed-in user's or has none. */
    private JsonObject intercom(Req req) {
        long unitId = req.id("unitId");
        JsonObject user = s.sessionUser(req);
        boolean ofUser = false;
        for (JsonElement id : user.getAsJsonArray("unitIds")) ofUser |= id.getAsLong() == unitId;
        if (!ofUser) throw new Fail(404, "No such unit.");
        return s.first("intercoms", i -> i.get("unitId").getAsLong() == unitId, "The unit has no intercom.");
    }
}

// Stand-in for the realtime database the app listens to (Firebase Realtime Database, not served here).
package stubs.backend;

import com.google.gson.JsonObject;
import stubs.backend.Router.Reply;

/**
 * GET rtdb/{tag}/condo-units/{unitId} answers {"version": n}: n moves on with every change made through this
 * backend to the unit's data. The app's realtime-database stand-in polls it.
 */
public final class RealtimeRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.add("GET", "rtdb/{tag}/condo-units/{unitId}", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("version", s.version(req.id("unitId")));
            return Reply.json(o);
        });
    }
}

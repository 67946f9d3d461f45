// Stand-in for the app's REST backend (which can't be had): the condo's cameras.
package stubs.backend;

import stubs.backend.Router.Reply;

/**
 * The path of the app's CameraListApiService, and the remote stream addresses the seed gives the cameras
 * ("{base}streams/<name>", on this server; their local addresses never resolve).
 */
public final class CameraRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.add("GET", "api/condos/{condoId}/cameras", req -> {
            s.find("condos", req.id("condoId"));
            return Reply.entities(s.all("cameras", c -> c.get("condoId").getAsLong() == req.id("condoId")));
        });
        r.add("GET", "streams/{name}", req -> {
            String url = s.baseUrl + "streams/" + req.params.get("name");
            s.first("cameras", c -> c.get("url").getAsString().equals(url), "No such stream");
            return Reply.bytes(new byte[0], "video/mp2t");
        });
    }
}

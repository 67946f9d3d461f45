package app.response;

import java.util.LinkedList;

import app.request.Request;

/**
 * Reply to server-info: the server's model, firmware version and the channels it offers.
 */
public class InfoResponse extends CommandResponse {
    public String model;
    public String version;
    public final LinkedList<Capability> capabilities = new LinkedList<>();

    public InfoResponse(Request request, int messageId) {
        super(request, messageId);
    }
}

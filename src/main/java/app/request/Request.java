/*
 * Base for request messages: it holds the message id, system id and session, and builds the common
 * envelope that subclasses extend in toPayload.
 */
package app.request;

import org.json.JSONObject;

import app.channel.ChannelListener;

public abstract class Request {

    public int messageId;
    public int systemId;
    public ChannelListener session;

    public Request(int systemId, ChannelListener session, int messageId) {
        this.messageId = messageId;
        this.systemId = systemId;
        this.session = session;
    }

    public abstract String getType();

    /**
     * Returns an object with message, message-type "request" and message-id. On any exception it
     * returns null, which subclasses pass on as a null payload.
     */
    public JSONObject buildRequest(String message) {
        try {
            JSONObject request = new JSONObject();
            request.put("message", message);
            request.put("message-type", "request");
            request.put("message-id", this.messageId);
            return request;
        } catch (Exception e) {
            return null;
        }
    }

    public abstract String toPayload();

    public abstract Object parseResponse(String response);

}

package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.Request;

/**
 * A channel reply to one request: {"message": type, "message-type": "response", "message-id": id,
 * "response-code": HTTP-like code, ...the reply's fields}.
 */
public class CommandResponse {
    public final Request request;
    public final int messageId;
    public int code;

    public CommandResponse(Request request, int messageId) {
        this.request = request;
        this.messageId = messageId;
    }

    /** Reads the code and returns the reply, or null when it is not a reply with a code. */
    public JSONObject parseResponse(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            code = json.getInt("response-code");
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    public static CommandResponse parse(Request request, int messageId, String payload) {
        CommandResponse response = new CommandResponse(request, messageId);
        return response.parseResponse(payload) != null ? response : null;
    }
}

package callevent;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.EventMessage;

/**
 * The call failed; errorCode is the value of msg_data error_id.
 */
public class CallErrorEvent extends EventMessage {
    public final int errorCode;

    public CallErrorEvent(JSONObject json) throws JSONException {
        super(json);
        this.errorCode = msgData.getInt("error_id") + 1;
    }
}

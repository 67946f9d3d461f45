package callevent;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.EventMessage;

/**
 * The call was released; releaseCause is the value of msg_data release_cause_id.
 */
public class CallReleaseEvent extends EventMessage {
    public final int releaseCause;

    public CallReleaseEvent(JSONObject json) throws JSONException {
        super(json);
        this.releaseCause = msgData.getInt("release_cause_id") + 1;
    }
}

package app.event.subunit;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.SystemMessage;

/**
 * Registration state of an apartment unit; state is the value of msg_data state_id (1 error,
 * 2 registered).
 */
public class SubunitStatusEvent extends SystemMessage {
    public final int state;

    public SubunitStatusEvent(JSONObject json) throws JSONException {
        super(json);
        this.state = msgData.getInt("state_id") + 1;
    }
}

package app.event;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.FsmMessage;

/**
 * An apartment-unit event about the building (fire alert, virtual inputs): eventType is its message
 * type, address the unit that sent it.
 */
public abstract class SystemEvent extends FsmMessage {
    public final int eventType;
    public final String address;

    public SystemEvent(JSONObject json) throws JSONException {
        super(json);
        this.eventType = json.getInt("msg_type_id");
        this.address = msgData.optString("address");
    }
}

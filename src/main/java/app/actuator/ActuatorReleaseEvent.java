package app.actuator;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.FsmMessage;

/**
 * An actuator output of the unit at address went back to value.
 */
public class ActuatorReleaseEvent extends FsmMessage {
    public final String address;
    public final int value;

    public ActuatorReleaseEvent(JSONObject json) throws JSONException {
        super(json);
        this.address = msgData.getString("address");
        this.value = msgData.getInt("value");
    }
}

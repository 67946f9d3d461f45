package app.opendoor;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.EventMessage;

/**
 * A door output of the unit at address (relay) was released.
 */
public class OpenDoorReleaseEvent extends EventMessage {
    public final String address;
    public final int relay;

    public OpenDoorReleaseEvent(JSONObject json) throws JSONException {
        super(json);
        this.address = msgData.getString("address");
        this.relay = msgData.getInt("relay");
    }
}

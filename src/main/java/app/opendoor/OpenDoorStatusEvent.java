package app.opendoor;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.EventMessage;

/**
 * Status of a door output of the unit at address; status is the value of msg_data status_id
 * (0 closed, 1 open).
 */
public class OpenDoorStatusEvent extends EventMessage {
    public final String address;
    public final int relay;
    public final int status;

    public OpenDoorStatusEvent(JSONObject json) throws JSONException {
        super(json);
        this.address = msgData.getString("address");
        this.relay = msgData.getInt("relay");
        this.status = msgData.getInt("status_id") + 1;
    }
}

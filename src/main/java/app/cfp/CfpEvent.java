package app.cfp;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.SystemMessage;

/**
 * A CFP call (msg_data description, address of the calling unit).
 */
public class CfpEvent extends SystemMessage {
    public final String description;
    public final String address;

    public CfpEvent(JSONObject json) throws JSONException {
        super(json);
        this.description = msgData.getString("description");
        this.address = msgData.getString("address");
    }
}

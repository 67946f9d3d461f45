package app.event.connection;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.SystemMessage;

/**
 * State of the connection to the viper server; state and action are the values of msg_data
 * state_id (2 lost) and action_id.
 */
public class ConnectionEvent extends SystemMessage {
    public final int state;
    public final int action;

    public ConnectionEvent(JSONObject json) throws JSONException {
        super(json);
        this.state = msgData.getInt("state_id") + 1;
        this.action = msgData.optInt("action_id") + 1;
    }
}

package channel;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.SystemMessage;

/**
 * A change of state of an open channel, reported by the engine.
 */
public class ChannelStatusEvent extends SystemMessage {
    public ChannelStatusEvent(JSONObject json) throws JSONException {
        super(json);
    }
}

package channel;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.SystemMessage;

/**
 * A message that came in on a viper channel: msg_data {"channel": id, "data": the message text}.
 */
public class MessageReceivedEvent extends SystemMessage {
    public final String payload;

    public MessageReceivedEvent(JSONObject json) throws JSONException {
        super(json);
        this.payload = msgData.getString("data");
    }
}

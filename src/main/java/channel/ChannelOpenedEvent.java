/*
 * Parses the engine's answer to an open-channel request. It turns the numeric channel id into its
 * ChannelListener constant and keeps the result code.
 */
package channel;

import org.json.JSONException;
import org.json.JSONObject;

import app.channel.ChannelListener;
import app.message.SystemMessage;

/**
 * The engine's answer to an open-channel request: msg_data {"channel": id, "result": 1 when open}.
 */
public class ChannelOpenedEvent extends SystemMessage {
    public final ChannelListener channel;
    public final int result;

    public ChannelOpenedEvent(JSONObject json) throws JSONException {
        super(json);
        int id = msgData.getInt("channel");
        ChannelListener found = null;
        // Every constant is scanned without stopping, so if two share an id the last one wins. An
        // id matching none leaves channel null.
        for (ChannelListener listener : ChannelListener.values()) {
            if (listener.channelId == id) {
                found = listener;
            }
        }
        this.channel = found;
        this.result = msgData.getInt("result");
    }
}

package protocol;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.SystemMessage;

/**
 * Turns one JSON event of the engine into a message, or null when the event is of no known kind.
 */
public interface MessageSink {
    SystemMessage create(JSONObject json) throws JSONException;
}

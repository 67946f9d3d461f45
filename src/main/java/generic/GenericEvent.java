package generic;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.SystemMessage;

/**
 * An apartment-unit event of no specific kind.
 */
public class GenericEvent extends SystemMessage {
    public GenericEvent(JSONObject json) throws JSONException {
        super(json);
    }
}

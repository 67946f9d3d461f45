package callevent;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.EventMessage;

/**
 * The peer asks for media on the given system and unit (msg_data request_system_id,
 * request_unit_id).
 */
public class MediaRequestEvent extends EventMessage {
    public final int requestSystemId;
    public final int requestUnitId;

    public MediaRequestEvent(JSONObject json) throws JSONException {
        super(json);
        this.requestSystemId = msgData.getInt("request_system_id");
        this.requestUnitId = msgData.getInt("request_unit_id");
    }
}

/*
 * Common header for system messages: the unit and system ids, plus the raw msg_data that
 * subclasses parse further.
 */
package app.message;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import rtsp.call.RtspCallStatusMessage;

public abstract class SystemMessage implements Serializable {

    public final int unitId;
    public final int systemId;
    public JSONObject msgData;

    public SystemMessage(int systemId, int unitId) {
        this.systemId = systemId;
        this.unitId = unitId;
    }

    public SystemMessage(JSONObject json) throws JSONException {
        // Missing ids default to 0, but a missing msg_data throws. The id-only constructor leaves
        // msgData null.
        this.unitId = json.optInt("unit_id");
        this.systemId = json.optInt("system_id");
        this.msgData = json.getJSONObject("msg_data");
    }

    public boolean isVipUnit() {
        return this instanceof RtspCallStatusMessage;
    }
}

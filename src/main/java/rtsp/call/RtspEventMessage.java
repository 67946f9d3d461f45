/*
 * Builds an FSM message from JSON and reads its event_id. The reply table is indexed only when the
 * id lies within its bounds, so a negative or oversized id throws nothing.
 */
package rtsp.call;

import app.message.FsmMessage;

import app.json.JsonFields;

import org.json.JSONException;
import org.json.JSONObject;

import codes.ActionCodes;

public final class RtspEventMessage extends FsmMessage {
    public RtspEventMessage(JSONObject object) throws JSONException {
        super(object);
        int i = JsonFields.getInt(this.msgData, "event_id");
        if (i >= 0 && i < ActionCodes.rtspReplyValues().length) {
            int reply = ActionCodes.rtspReplyValues()[i];
        }
    }
}

/*
 * Builds an FSM state message from JSON. It maps rtsp_fsm_status_id through the status table and
 * its ordinal to a stateIndex, and it always marks the call direction as outgoing.
 */
package rtsp.call;

import app.message.FsmStateMessage;

import app.json.JsonFields;

import org.json.JSONException;
import org.json.JSONObject;

import codes.ActionCodes;
import app.call.CallDirection;

public final class RtspCallStatusMessage extends FsmStateMessage {
    public RtspCallStatusMessage(JSONObject object) throws JSONException {
        super(object);
        int i = JsonFields.getInt(this.msgData, "rtsp_fsm_status_id");
        int[] statuses = ActionCodes.rtspCallFsmStatusValues();
        // ids outside the known range fall back to 8
        switch (ActionCodes.ordinal((i < 0 || i >= statuses.length) ? 8 : statuses[i])) {
            // Ordinals 0, 1 and 6 become states 1, 2 and 3, and ordinals 2 through 5 all become
            // state 5. Any other ordinal leaves stateIndex unchanged.
            case 0:
                this.stateIndex = 1;
                break;
            case 1:
                this.stateIndex = 2;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                this.stateIndex = 5;
                break;
            case 6:
                this.stateIndex = 3;
                break;
        }
        this.direction = CallDirection.OUT;
    }
}

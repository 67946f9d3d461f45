/*
 * Reads a call-divert event. The fields come from msgData once the EventMessage constructor has
 * run on the same JSON, and getInt throws JSONException when a key is missing.
 */
package callevent;

import org.json.JSONException;
import org.json.JSONObject;

import app.message.EventMessage;

/**
 * The call went on to another unit: why (divert_cause_id) and where (divert_system_id,
 * divert_unit_id, divert_fsm_id).
 */
public class CallDivertedEvent extends EventMessage {
    public final int divertCause;
    public final int divertSystemId;
    public final int divertUnitId;
    public final int divertSlotId;

    public CallDivertedEvent(JSONObject json) throws JSONException {
        super(json);
        // Only the cause is shifted by one: a wire divert_cause_id of 0 is kept as 1. The system,
        // unit and slot are kept as sent.
        this.divertCause = msgData.getInt("divert_cause_id") + 1;
        this.divertSystemId = msgData.getInt("divert_system_id");
        this.divertUnitId = msgData.getInt("divert_unit_id");
        this.divertSlotId = msgData.getInt("divert_fsm_id");
    }
}

/*
 * Adds an FSM id to the system message, either passed in directly or read as fsm_id from msg_data
 * after the base fields are parsed.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonFields;

public abstract class FsmMessage extends SystemMessage {

	public int fsmId;

	public FsmMessage(int systemId, int unitId, int fsmId) {
		super(systemId, unitId);
		this.fsmId = fsmId;
	}
	
	public FsmMessage(JSONObject json) throws JSONException {
		super(json);
		this.fsmId = JsonFields.getInt(this.msgData, "fsm_id");
	}
}

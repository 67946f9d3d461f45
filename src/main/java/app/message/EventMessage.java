/*
 * Parses an FSM message whose msg_data also names an event, storing that event's action code as
 * eventId.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import codes.ActionCodes;
import app.json.JsonFields;

public abstract class EventMessage extends FsmMessage {

	public int eventId;

	public EventMessage(JSONObject json) throws JSONException {
		super(json);
		this.eventId = ActionCodes.fromName(JsonFields.getString(this.msgData, "event_id"));
	}

}

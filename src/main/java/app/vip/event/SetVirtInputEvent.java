/*
 * Builds a system event from JSON, accepting only event type 9, and keeps the message's integer
 * fields mask and vals as mask and values.
 */
package app.vip.event;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.SystemEvent;
import app.json.JsonFields;

public class SetVirtInputEvent extends SystemEvent {
	public SetVirtInputEvent(JSONObject data) throws JSONException
	{
		super(data);
		if (this.eventType != 9) {
			throw new JSONException("not a SET_VIRT_INP event!!!!!");
		} else {
			this.mask = JsonFields.getInt(this.msgData, "mask");
			this.values = JsonFields.getInt(this.msgData, "vals");
		}
	}

	public final int mask;
	public final int values;
}

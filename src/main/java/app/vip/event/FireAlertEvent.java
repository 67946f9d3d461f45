/*
 * Builds a system event from JSON and throws JSONException unless the parsed event type is 8.
 */
package app.vip.event;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.SystemEvent;
import app.json.JsonFields;

public class FireAlertEvent extends SystemEvent {
	public FireAlertEvent(JSONObject data) throws JSONException
	{
		super(data);
		if (this.eventType != 8) {
			throw new JSONException("not a FIRE_ALERT event!!!!!");
		} else {
			JsonFields.getInt(this.msgData, "type");
		}
	}
}

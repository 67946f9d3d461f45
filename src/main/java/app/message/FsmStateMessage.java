/*
 * Base for FSM messages that carry call state: flags, direction, state index, address and title.
 * Both constructors create an empty flag list, but only the direct one sets address (from label)
 * and title.
 */
package app.message;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import app.call.CallDirection;
import app.call.CallFlag;

public abstract class FsmStateMessage extends FsmMessage {

	public LinkedList<CallFlag> flags;
	public CallDirection direction;

	public int stateIndex;
	public String address;
	public String title;

	public FsmStateMessage(int systemId, int unitId, int fsmId, String label, String title) {
		super(systemId, unitId, fsmId);

		this.flags = new LinkedList<CallFlag>();

		this.address = label;
		this.title = title;
	}

	public FsmStateMessage(JSONObject json) throws JSONException {
		super(json);

		this.flags = new LinkedList<CallFlag>();
	}

}

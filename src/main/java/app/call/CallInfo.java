/*
 * Builds a call's state message either from explicit values or from a JSON payload, and maps the
 * call's FSM status to a stateIndex through applyCallStatus. Both constructors set role before
 * applyCallStatus runs, because one status case picks its stateIndex from the role. The JSON path
 * also reads priority, capture, diversion and group flags, direction and role, but only for three
 * status ordinals. Other statuses get INVALID_VALUE for both direction and role.
 */
package app.call;

import app.json.JsonFields;

import app.message.FsmStateMessage;

import codes.ActionCodes;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallInfo extends FsmStateMessage {
	public final CallRole role;

	public CallInfo(
	final int call_id, final int call_type_id,
	final int fsm_status_id, final int inter_id, final String peer_logaddr,
	final String peer_intercom_name, final CallRole role,
	final int peer_gatecall_id, final CallDirection call_direction_id) {
		super(call_id, call_type_id, inter_id, peer_logaddr, peer_intercom_name);
		this.role = role;
		// Runs after role is assigned on the line above, because ordinal 4 reads role.
		applyCallStatus(fsm_status_id);
		direction = call_direction_id;
	}

	public final void applyCallStatus(final int fsm_status) {
		// Ordinals with no case leave stateIndex at whatever value it already held.
		switch (ActionCodes.ordinal(fsm_status)) {
			case 4:
				// Example: ordinal 4 with role CPS or INT_UNIT gives stateIndex 1, and any other
				// role, including INVALID_VALUE, gives 5.
				stateIndex = ((CallRole.CPS == role) || (CallRole.INT_UNIT == role)) ? 1 : 5;
				break;
			case 0:
				stateIndex = 1;
				break;
			case 5:
				stateIndex = 3;
				break;
			case 1:
				stateIndex = 4;
				break;
			case 2:
				stateIndex = 2;
				break;
			case 3:
				stateIndex = 5;
				break;
		}
	}

	@Override
	public boolean isVipUnit() {
		return true;
	}

	public CallInfo(JSONObject json) throws JSONException {
		super(json);
		final int call_fsm_status_id =
		JsonFields.readInt(msgData, "call_fsm_status_id");

		final int fsm_status;

		// Ids below zero or past the end of the status table take the fallback instead of throwing
		// on the array index.
		if ((call_fsm_status_id < 0) ||
		(call_fsm_status_id >= ActionCodes.vipCallFsmStatusValues().length))
			fsm_status = 7;	// fallback status for out-of-range ids
		else
			fsm_status =
			ActionCodes.vipCallFsmStatusValues()[call_fsm_status_id];

		// Only ordinals 1, 3 and 4 read flags, direction and role from the payload, and a flag
		// counts as set only when its field parses to exactly 1.
		switch (ActionCodes.ordinal(fsm_status)) {
			case 1:
			case 3:
			case 4:
				if (1 == JsonFields.parseInt(msgData, "call_flag_priocall1"))
					flags.add(CallFlag.PRIORITY_1);
				if (1 == JsonFields.parseInt(msgData, "call_flag_priocall2"))
					flags.add(CallFlag.PRIORITY_2);
				if (1 == JsonFields.parseInt(msgData, "call_flag_priocall3"))
					flags.add(CallFlag.PRIORITY_3);
				if (1 == JsonFields.parseInt(msgData, "call_flag_priocall4"))
					flags.add(CallFlag.PRIORITY_4);
				if (1 == JsonFields.parseInt(msgData, "call_flag_captured"))
					flags.add(CallFlag.CAPTURED);
				if (1 == JsonFields.parseInt(msgData, "call_flag_diverted"))
					flags.add(CallFlag.DIVERTED);
				if (1 == JsonFields.parseInt(msgData, "call_flag_group"))
					flags.add(CallFlag.GROUP);


				final int call_direction_id =
				JsonFields.parseInt(msgData, "call_direction_id");

				// Same bounds rule as the status id: for example, -1 or values().length becomes
				// INVALID_VALUE.
				if ((call_direction_id < 0) ||
				(call_direction_id >= CallDirection.values().length))
					direction = CallDirection.INVALID_VALUE;
				else
					direction =
					CallDirection.values()[call_direction_id];

				role = CallRole.fromId(JsonFields.readInt(msgData, "role_id"));
				break;
			default:
				direction = CallDirection.INVALID_VALUE;
				role = CallRole.INVALID_VALUE;
				break;
		}

		final String peer_logaddr = msgData.getString("peer_logaddr");
		address = JsonFields.labelOf(peer_logaddr);
		title = JsonFields.titleOf(peer_logaddr);
		// Called last so that the role chosen in the switch is in place for the ordinal 4 case.
		applyCallStatus(fsm_status);
	}
}

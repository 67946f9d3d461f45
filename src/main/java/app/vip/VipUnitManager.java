/*
 * Holds one VIP unit's parameters and turns subunit status events from the engine bus into posted
 * RegistrationState values. It applies call-forwarding settings from a string map through the
 * native engine's divert call and logs negative results as errors. disconnect marks the channel as
 * gone and unregisters this object from the bus.
 */
package app.vip;

import android.util.Log;

import app.call2.AudioSettings;
import app.calltime.CallTimes;
import codes.ActionCodes;
import app.context.AppContext;
import app.event.subunit.SubunitStatusEvent;

import java.util.HashMap;

public class VipUnitManager {
	public enum RegistrationState {
		VIP_REGISTERED,
		VIP_ERROR
	}

	// public methods
	public VipUnitManager(int tunnelId, String accessKey, String secretKey, AppContext engine, CallTimes callTimesInfo, AudioSettings audioSettings, HashMap<String, String> forwardingSettings)
	{
		// Four slots, each starting at -1.
		this.slots = new int[]{ -1, -1, -1, -1 };

		this.tunnelId = tunnelId;
		this.vipAddress = accessKey;
		this.vipType = secretKey;
		this.engine = engine;
		this.manager = callTimesInfo;
		this.config = audioSettings;
		this.divertSettings = forwardingSettings;

		// The secret key, stored as vipType, also sets the role: "0" gives 1 and any other value
		// gives 2. A null key throws NullPointerException here.
		this.vipRole = secretKey.equals("0") ? 1 : 2;
	}

	// public methods (extension)
	public void disconnect()
	{
		Log.i("VipUnitManager", "request disconnect started");
		this.channelId = -1; // mark this channel as disconnected
		this.engine.core.eventBus.unregister(this);
		Log.i("VipUnitManager", "request disconnect completed");
	}

	// event handlers
	@org.greenrobot.eventbus.Subscribe
	public void handleVipSubunitStatusChange(SubunitStatusEvent event)
	{
		// Code 1 posts VIP_ERROR and code 2 posts VIP_REGISTERED on the engine bus; any other code
		// posts nothing.
		int status = ActionCodes.codeOf(event.state);
		if (status == 1) {
			RegistrationState state = RegistrationState.VIP_ERROR;
			this.engine.core.eventBus.post(state);
		} else if (status == 2) {
			RegistrationState state = RegistrationState.VIP_REGISTERED;
			this.engine.core.eventBus.post(state);
		}
	}

	// helper methods (extension)
	public final int applyCallForwarding(HashMap<String, String> forwardingSettings, boolean isAvailable)
	{
		int vipStatus = 0; // returned as is when no forwarding is configured
		// Runs whenever the enabled key exists, even if its value is "false", in which case the
		// native call gets isEnabled false. Otherwise 0 is returned.
		if (forwardingSettings.containsKey("call_forwarding__enabled")) {
			int timeoutSeconds;
			try {
				// A missing or non-numeric time such as "abc" falls back to 0 seconds.
				timeoutSeconds = Integer.parseInt(forwardingSettings.get("call_forwarding__time"));
			}
			catch (Exception ex) {
				timeoutSeconds = 0;
			}

			// get all relevant parameters and apply the forwarding settings
			String targetAddress = forwardingSettings.get("call_forwarding__vipaddress");
			boolean isEnabled = forwardingSettings.get("call_forwarding__enabled").equals("true");
			// Mode is matched by substring, so a mode containing both "bytime" and "onbusy" sets
			// both flags, and the busy flag also needs isAvailable. The mode key must be present,
			// or contains throws NullPointerException.
			boolean isUnconditional = forwardingSettings.get("call_forwarding__mode").contains("bytime");
			boolean isConditional = forwardingSettings.get("call_forwarding__mode").contains("onbusy") && isAvailable; // check if also onbusy is specified
			vipStatus = this.engine.nativeEngine.sysVipSetDivertCall(this.tunnelId, this.channelId, targetAddress, isEnabled, isUnconditional, timeoutSeconds, isConditional);
			this.logResult("sysVipSetDivertCall", vipStatus);
		}
		return vipStatus;
	}

	public final void logResult(String api, int vipStatus)
	{
		// success means zero or positive value
		if (vipStatus < 0) {
			Log.e("VipUnitManager", "Error in " + api);
		}
	}

	// fields
	public CallTimes manager;
	public AppContext engine;
	public String vipAddress;
	public String vipType;
	public AudioSettings config;
	public HashMap<String, String> divertSettings;

	public int vipRole;
	public int[] slots;
	public int tunnelId;
	public int channelId;
}

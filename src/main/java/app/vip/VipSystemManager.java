/*
 * Connects a VIP unit in three stages, each submitted to the shared executor with a timeout:
 * create a tunnel, run a channel sequence, then register an RTSP unit followed by a VIP unit. A
 * failure or timeout in any stage returns ERROR, or AUTH_ERROR for a failed authentication, so a
 * stage runs only after the earlier ones succeed. registerUnits relies on the tunnel id and
 * refreshed settings that connect stores. Two subscriber methods post an error state or write
 * open-door status to a content provider.
 */
package app.vip;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.w_2;

import app.auth.AuthInfo;
import app.chain.ChainCommand;
import codes.ActionCodes;
import app.context.AppContext;
import app.event.connection.ConnectionEvent;
import app.opendoor.OpenDoorStatusEvent;
import core.EngineContext;
import app.provider.VipProviderContract;
import connectivity.ConnectivityReceiver;
import app.task.ChainTask;
import app.task.RtspUnitTask;
import app.task.TunnelTask;
import app.task.VipUnitTask;
import app.calbevex.VipDatabase;
import viper.command.ChannelManager;

import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class VipSystemManager {
	public enum ConnectionState {
		VIP_CONNECTED,
		AUTH_ERROR,
		ERROR
	}

	// public methods
	public VipSystemManager(Context context, ConnectivityReceiver stateHandler, VipDatabase sessionInfo, AuthInfo vipSettings, String authToken, HashMap<String, String> hashMap, w_2 bus, boolean isRegistered, String sipOptions)
	{
		// Starts at -1, the same value connect stores when tunnel creation fails.
		this.tunnelId = -1;
		this.context = context;
		this.stateHandler = stateHandler;
		this.sessionInfo = sessionInfo;
		this.divertEnabled = isRegistered;
		this.vipSettings = vipSettings;
		this.sessionKey = authToken;
		this.divertSettings = hashMap;

		this.engine = new AppContext(VipSystemManager.sharedExecutors, bus, isRegistered, sipOptions);
		// monitor and observer exist only when isRegistered was true; otherwise they stay null and
		// connect passes null for both into the channel task.
		if (this.divertEnabled) {
			this.monitor = new ChannelManager(this.engine);
			this.observer = new ConfigResponseHandler(this.monitor, sessionInfo, this.engine.core.eventBus);
		}
	}

	// getters
	public int getUnitId() {
		// Returns -1 until registerUnits creates the VIP unit; after that it returns that unit's
		// channelId, which disconnect sets back to -1.
		return (this.vipUnit == null) ? -1 : this.vipUnit.channelId;
	}

	// event handlers
	@org.greenrobot.eventbus.Subscribe
	public void handleConnectionEvent(ConnectionEvent event)
	{
		// Only code 2 is handled: ERROR is stored in the state field and posted on the engine bus.
		// Other codes are ignored.
		if (ActionCodes.codeOf(event.state) == 2) {
			this.state = ConnectionState.ERROR;
			this.engine.core.eventBus.post(this.state);
		}
	}

	@org.greenrobot.eventbus.Subscribe
	public void handleOpenDoorEvent(OpenDoorStatusEvent event)
	{
		Log.i("VipSystemManager", new StringBuilder("received opendoor from: ").append(event.address).append(", status: ").append(ActionCodes.statusName(event.status)).append(", update database...").toString());

		// update the open-door status in the database
		String[] selectionArgs = {event.address};
		ContentValues updateValues = new ContentValues();
		updateValues.put("status", ActionCodes.statusName(event.status));

		try {
			this.context.getApplicationContext().getContentResolver().update(VipProviderContract.CONTENT_URI, updateValues, "vipaddr = ?", selectionArgs);
		} catch (Exception e) {
			Log.w("VipSystemManager", "cannot update the open-door status", e);
		}
	}

	// public methods (extension)
	public final ConnectionState connect()
	{
		Integer tunnelId;
		// Declared outside the try so the catch can cancel the running tunnel task after a timeout
		// or failure.
		Future<?> tunnelFuture = null;
		ConnectionState state = ConnectionState.ERROR; // assume error
		try {
			TunnelTask initTunnel = new TunnelTask(this.vipSettings, this.engine, this.stateHandler, this.context);
			tunnelFuture = sharedExecutors.executor.submit(initTunnel);
			// Waits up to 30 seconds; any exception, including the timeout, becomes tunnel id -1
			// below.
			tunnelId = (Integer) tunnelFuture.get(30L, TimeUnit.SECONDS);
		}
		catch (Exception ex) {
			if (tunnelFuture != null) {
				tunnelFuture.cancel(true);
			}
			Log.i("VipSystemManager", "viper tunnel creation timed out, exit with error");
			tunnelId = -1; // default value for timeout
		}
		this.tunnelId = tunnelId;
		// A negative id, whether returned by the task or set in the catch, ends the connection
		// with ERROR.
		if (this.tunnelId < 0) {
			Log.i("VipSystemManager", "cannot create the viper tunnel, exit with error");
			return state; // return ERROR
		}

		// start the channel sequence, and get the result state
		ChainCommand.ChainStatus chainState;
		try {
			ChainTask initChain = new ChainTask(this.tunnelId, this.sessionInfo, this.monitor, this.observer, this.engine.core.eventBus, this.sessionKey, this.context);
			// Waits up to 20 seconds; any exception becomes CHAIN_ERROR.
			chainState = (ChainCommand.ChainStatus) sharedExecutors.executor.submit(initChain).get(20L, TimeUnit.SECONDS);
		} catch (Exception ex) {
			Log.i("VipSystemManager", "viper channel sequence timed out, exit with error");
			chainState = ChainCommand.ChainStatus.CHAIN_ERROR;
		}

		// Only CHAIN_DONE continues. It reloads vipSettings from the database because
		// registerUnits reads the access and secret keys from it.
		switch (chainState) {
			case CHAIN_DONE:
				// always get the last (the most updated) from the database
				this.vipSettings = this.sessionInfo.loadConnection();
				break;
			case CHAIN_ERROR:
				Log.i("VipSystemManager", "cannot complete the vip channel sequence, exit with error");
				return state; // return ERROR
			case CHAIN_AUTH_ERROR:
				Log.i("VipSystemManager", "invalid authentication, exit with error");
				return ConnectionState.AUTH_ERROR;
			default:
				return state; // return ERROR
		}

		// register both rtsp and vip units and return the result state
		return registerUnits();
	}

	/**
	 * Registers the RTSP unit first and the VIP unit only once RTSP reaches RTSP_CONNECTED,
	 * waiting up to 15 seconds for each. Any exception or other state returns ERROR, and
	 * VIP_CONNECTED comes back only when both succeed. The managers stay in rtspUnit and vipUnit
	 * even when their registration fails.
	 */
	public final ConnectionState registerUnits()
	{
		RtspUnitManager.RtspState rtspState;
		ConnectionState state = ConnectionState.ERROR; // assume error
		try {
			this.rtspUnit = new RtspUnitManager(this.tunnelId, this.engine, this.sessionInfo.loadCallTimes());
			RtspUnitTask initRtsp = new RtspUnitTask(this.rtspUnit, this.engine.core.eventBus);
			rtspState = (RtspUnitManager.RtspState) sharedExecutors.executor.submit(initRtsp).get(15L, TimeUnit.SECONDS);
		}
		catch (Exception ex) {
			Log.i("VipSystemManager", "rtsp unit creation timed out, exit with error");
			rtspState = RtspUnitManager.RtspState.ERROR;
		}
		if (rtspState != RtspUnitManager.RtspState.RTSP_CONNECTED) {
			Log.i("VipSystemManager", "cannot register the rtsp unit, exit with error");
			return state; // return ERROR
		}

		// register the vip subunit and get the state
		VipUnitManager.RegistrationState vipState;
		try {
			this.vipUnit = new VipUnitManager(this.tunnelId, this.vipSettings.accessKey, this.vipSettings.secretKey, this.engine, this.sessionInfo.loadCallTimes(), this.sessionInfo.loadAudioSettings(), this.divertSettings);
			VipUnitTask initVip = new VipUnitTask(this.vipUnit, this.engine.core.eventBus);
			vipState = (VipUnitManager.RegistrationState) sharedExecutors.executor.submit(initVip).get(15L, TimeUnit.SECONDS);
		} catch (Exception ex) {
			Log.i("VipSystemManager", "vip unit creation timed out, exit with error");
			vipState = VipUnitManager.RegistrationState.VIP_ERROR;
		}
		if (vipState != VipUnitManager.RegistrationState.VIP_REGISTERED) {
			Log.i("VipSystemManager", "cannot register the vip unit, exit with error");
			return state; // return ERROR
		}

		// everything ok
		state = ConnectionState.VIP_CONNECTED;
		return state;
	}

	// constants
	public static final EngineContext sharedExecutors = new EngineContext(4);
	public static final EngineContext backgroundExecutors = new EngineContext(4);

	// fields
	public ChannelManager monitor;
	public ConfigResponseHandler observer;
	public RtspUnitManager rtspUnit;
	public VipUnitManager vipUnit;
	public String sessionKey;
	public AuthInfo vipSettings;
	public Context context;
	public VipDatabase sessionInfo;
	public ConnectivityReceiver stateHandler;
	public CallManager callManager;
	public boolean divertEnabled;
	public FireAlertHandler fireAlertHandler;
	public VirtualInputHandler virtualInputHandler;
	public OpenDoorStatusHandler openDoorStatusHandler;
	public AppContext engine;
	/**
	 * Set by connect to the tunnel task's result, or to -1 on failure, and read by registerUnits.
	 */
	public int tunnelId;
	/**
	 * Written only by handleConnectionEvent; connect and registerUnits return their state without
	 * storing it.
	 */
	public ConnectionState state;
	public HashMap<String, String> divertSettings;
}

/*
 * Turns a named address-book entry into an engine command, and turns call-state events from the
 * bus into a CallPresenter plus a call screen. executeAction reads the entry's device type from
 * the VipDatabase and sends the matching call, door or actuator command. For an RTSP camera it
 * also keeps the name, so the later RTSP status handler can label that call. The bus handlers
 * share currentCall, callSession and lastFsmId: each accepted new call calls shutdownEvents on the
 * previous presenter before replacing it, then posts the state change back on the bus. The
 * instance registers itself on the bus in its constructor.
 */
package app.vip;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import codes.ActionCodes;
import app.actuator.ActuatorReleaseEvent;
import stream.AudioCallback;
import app.call.CallInfo;
import presenter.CallPresenter;
import app.call.CallDirection;
import app.call.CallFlag;
import app.call.CallRole;
import app.call2.AudioSettings;
import app.call2.CallParams;
import app.cfp.CfpEvent;
import app.device.Device;
import app.context.AppContext;
import app.device.Actuator;
import app.device.Cps;
import app.device.ExternalUnit;
import app.device.ExternalUnitRecord;
import app.device.OpenDoorEntry;
import app.device.Palip;
import app.model.UnitKey;
import app.module.AnimationResources;
import app.notice.ActivityTransitionEvent;
import app.notice.ActuatorReleaseNotice;
import app.notice.CallEndedEvent;
import app.notice.CallStateChangedEvent;
import app.notice.OpenDoorReleaseNotice;
import app.notice.VirtualInputSetEvent;
import app.opendoor.OpenDoorReleaseEvent;
import app.rtsp.RtspCamera;
import app.swipe.CallBySwipeEvent;
import app.vip.event.FireAlertEvent;
import app.vip.event.SetVirtInputEvent;
import app.calbevex.VipDatabase;
import rtsp.call.RtspCallStatusMessage;

import com.bratetix.module.ModuleService;
import com.bratetix.module.ui.call.CallActivity;
import com.bratetix.module.ui.call.CfpActivity;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("DuplicatedCode")
public class CallManager {

    /**
     * System and unit ids passed to every engine command; a unitId of -1 makes executeAction
     * refuse with -1.
     */
    public int systemId;
    public int unitId;
    public VipDatabase database;
    public AppContext appCore;
    /**
     * Audio session of the current call, rebuilt each time a new presenter is built.
     */
    public AudioCallback callSession;

    /**
     * Presenter of the latest accepted call; shutdownEvents is called on the old one before it is
     * replaced, and DisconnectTask ends it on disconnect.
     */
    public CallPresenter currentCall;
    public Context context;
    /**
     * Id of the RTSP unit, or -1 when none was set up; RTSP camera actions then return -1 without
     * calling the engine.
     */
    public int rtspSystemId;

    /**
     * Name of the RTSP camera last called through executeAction. RTSP status messages carry no
     * name, so it becomes the record name of that call.
     */
    public String rtspCameraName = "";


    /**
     * Selects the animation used by startWithTransition; it starts at 1 and is reset to 1 after
     * every start.
     */
    public int transitionType;

    /**
     * fsmId of the last VIP call handled in state 4 or 5; starts at -1, and an event repeating it
     * is marked discarded.
     */
    public int lastFsmId;

    public CallManager(Context context,
                int systemId,
                int unitId,
                int rtspSystemId,
                AppContext appCore,
                VipDatabase database) {
        this.context = context;
        this.systemId = systemId;
        this.unitId = unitId;
        this.rtspSystemId = rtspSystemId;
        this.appCore = appCore;
        this.database = database;
        this.lastFsmId = -1;
        this.transitionType = 1;
        // Registering here starts delivery to the handlers, including sticky events posted before
        // construction; DisconnectTask unregisters this instance.
        appCore.handler.bus().register(this);
    }

    /**
     * Returns the engine's result for the command, or -1 when the unit is not registered, a phone
     * call holds the audio, or the switch sets nothing, for example for an RTSP camera while
     * rtspSystemId is -1.
     */
    public int executeAction(String name) {
        if (unitId == -1) {
            return -1;
        }
        int deviceType = database.getDeviceType(name);
        // Categories 1, 2, 3, 5 and 6 are refused while the audio mode shows an ongoing phone or
        // communication call; door (4) and actuator (0) commands are sent regardless.
        if (ActionCodes.categoryOf(deviceType) == 1 ||
                ActionCodes.categoryOf(deviceType) == 2 ||
                ActionCodes.categoryOf(deviceType) == 3 ||
                ActionCodes.categoryOf(deviceType) == 5 ||
                ActionCodes.categoryOf(deviceType) == 6) {
            final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am.getMode() == AudioManager.MODE_IN_CALL
                    || am.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
                Log.w("CALL-MNG", "A Phone call is active");
                return -1;
            }
        }

        int res = -1;
        // The device type is read again here; a category with no case leaves res at -1.
        switch (ActionCodes.categoryOf(database.getDeviceType(name))) {
            case 1:
                final Cps cps = database.loadCps(name);
                // Emergency entries are sent with a last argument of 4, the others with 8; case 3
                // uses the same rule.
                res = appCore.sendCommand(systemId,
                        unitId,
                        cps.vipAddr,
                        cps.subAddress,
                        1,
                        cps.emergencyCall ? 4 : 8);
                break;
            case 0:
                final Actuator actuator = database.loadActuator(name);
                res = appCore.comelitEngine.sysVipSendActuatorCmd(systemId,
                        unitId,
                        actuator.vipAddr,
                        actuator.expansionIndex,
                        actuator.relayNumber,
                        0);
                break;
            case 2:
                final ExternalUnit unitKey = database.loadExternalUnit(name);
                res = appCore.sendCommand(systemId,
                        unitId,
                        unitKey.vipAddr,
                        unitKey.subAddress,
                        1,
                        8);
                break;
            case 3:
                final ExternalUnitRecord unitRecord = database.loadInternalUnit(name);
                res = appCore.sendCommand(
                        systemId,
                        unitId,
                        unitRecord.vipAddr,
                        unitRecord.subAddress,
                        1,
                        unitRecord.emergencyCall ? 4 : 8);
                break;
            case 4:
                final OpenDoorEntry opendoor = database.loadOpendoor(name);
                // Only the entry's single relay number is sent, wrapped in a one-element array.
                int openDoorId = opendoor.relayNumber;
                res = appCore.sendDoorCommand(
                        systemId,
                        unitId,
                        opendoor.vipAddr,
                        new int[]{openDoorId},
                        1);
                break;
            case 5:
                final Palip palipRecord = database.loadPalip(name);
                res = appCore.sendCommand(systemId,
                        unitId,
                        palipRecord.vipAddr,
                        palipRecord.subAddress,
                        1,
                        8);
                break;
            case 6:
                if (rtspSystemId != -1) {
                    final RtspCamera cameraRecord = database.loadRtspCamera(name);
                    // Stored before the start call so the RTSP status handler can use it as the
                    // record name; it stays set until the next RTSP action.
                    rtspCameraName = name;
                    res = appCore.comelitEngine.sysRtspStartCall(systemId,
                            rtspSystemId,
                            cameraRecord.localUrl,
                            cameraRecord.username,
                            cameraRecord.password);
                }
                break;
        }
        return res;
    }

    /**
     * Starts the activity with the right-side animation, with no animation, or with the left-side
     * animation, depending on the category of transitionType. For any other category the activity
     * is not started at all. Resetting to 1 afterwards makes a chosen transition apply to one
     * start only.
     */
    public final void startWithTransition(Intent intent) {
        switch (ActionCodes.categoryOf(transitionType)) {
            case 1:
                Bundle bundle =
                        ActivityOptions.makeCustomAnimation(context.getApplicationContext(),
                                AnimationResources.anim_right_in,
                                AnimationResources.anim_right_out)
                                .toBundle();
                context.startActivity(intent, bundle);
                break;
            case 0:
                context.startActivity(intent);
                break;
            case 2:
                bundle =
                        ActivityOptions.makeCustomAnimation(context.getApplicationContext(),
                                AnimationResources.anim_left_in,
                                AnimationResources.anim_left_out)
                                .toBundle();
                context.startActivity(intent, bundle);
                break;
        }
        transitionType = 1;
    }

    @Subscribe
    public void handleActivityTransitionChange(ActivityTransitionEvent event) {
        throw null;
    }

    @Subscribe
    public void handleCallBySwipe(CallBySwipeEvent event) {
        Objects.requireNonNull(event);
        throw null;
    }

    /**
     * Sets up a call from a sticky CFP event: the previous presenter stops receiving events, and a
     * new AudioCallback and presenter are built. Unlike the VIP handler, there is no duplicate
     * check, no audio settings are passed, and the posted CallStateChangedEvent has true as its
     * last argument.
     */
    @Subscribe(sticky = true)
    public void handleCfpEvent(CfpEvent event) {

        // The CFP description is used as the CallInfo fsmId argument, as the record name and as
        // the intent extra.
        final String fsmId = event.description;
        CallInfo call = new CallInfo(event.systemId,
                event.unitId,
                2,
                0,
                fsmId,
                event.address,
                CallRole.CFP,
                1,
                CallDirection.IN);
        if (currentCall != null) {
            currentCall.shutdownEvents();
        }
        callSession = new AudioCallback(event.systemId, 1, event.unitId, call.fsmId, appCore);
        CallPresenter.Builder builder = new CallPresenter.Builder();
        builder.setRecordName(fsmId);
        builder.setCallInfo(call);
        builder.setCallDirection(database.getSelectedGlobalId());
        builder.setCallHandler(appCore);
        builder.setCallConfig(callSession);
        this.currentCall = builder.build();


        appCore.handler.bus().post(new CallStateChangedEvent(event.systemId,
                event.unitId,
                call.fsmId,
                fsmId,
                call.direction,
                call.flags,
                true));

        // The call screen opens only when call activities are enabled and either the device runs
        // below Android 10 or the call is outgoing.
        if (ModuleService.callActivityEnabled
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || call.direction == CallDirection.OUT)) {
            Intent cfpIntent = new Intent(context, CfpActivity.class);
            cfpIntent.putExtra("callDescription", fsmId);
            cfpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(cfpIntent);
        }
        // Removing the sticky event stops it from being delivered again when a subscriber
        // registers later.
        appCore.handler.bus().removeSticky(event);
    }

    /**
     * Handles VIP call state changes: states 4 and 5 set up a call and state 3 posts
     * CallEndedEvent. Any other state is ignored and its sticky event is left in place.
     */
    @Subscribe(sticky = true)
    public void handleFsmStatusChange(CallInfo call) {
        if (call.stateIndex == 4 || call.stateIndex == 5) {
            boolean discarded = true;
            String fsmId;
            int typology;
            Device contact;
            // State 4 looks up the contact first with the last key flag false, then with true.
            // State 5 tries true first only when the call carries PRIORITY_ALL; otherwise it looks
            // up only with false.
            if (call.stateIndex == 4) {
                contact = database.loadDevice(UnitKey.of(
                        call.address,
                        call.title,
                        -1,
                        -1,
                        false));
                if (contact == null) {
                    contact = database.loadDevice(UnitKey.of(
                            call.address,
                            call.title,
                            -1,
                            -1,
                            true));
                }
            } else {
                boolean outdoorPriority = false;
                for (CallFlag flag : call.flags) {
                    if (flag == CallFlag.PRIORITY_ALL) {
                        outdoorPriority = true;
                        break;
                    }
                }
                if (outdoorPriority) {
                    contact = database.loadDevice(UnitKey.of(
                            call.address,
                            call.title,
                            -1,
                            -1,
                            true));
                } else {
                    contact = null;
                }
                if (contact == null) {
                    contact = database.loadDevice(UnitKey.of(
                            call.address,
                            call.title,
                            -1,
                            -1,
                            false));
                }
            }
            // Without a matching contact, the raw address becomes the record name.
            if (contact != null) {
                fsmId = contact.name;
            } else {
                fsmId = call.address;
            }
            if (contact != null) {
                typology = database.getDeviceType(contact.id);
            } else {
                // Falls back to a typology from the role's ordinal. For example, ordinal 4 gives 6
                // and ordinal 6 gives 1, while ordinals 3, 5 and any above 6 give 8.
                switch (call.role.ordinal()) {
                    case 0:
                        typology = 3;
                        break;
                    case 1:
                        typology = 4;
                        break;
                    case 2:
                        typology = 2;
                        break;
                    case 4:
                        typology = 6;
                        break;
                    case 6:
                        typology = 1;
                        break;
                    default:
                        typology = 8;
                        break;
                }
            }

            // A repeated fsmId keeps the existing presenter and session; the state event is still
            // posted, but flagged as discarded.
            boolean toDiscard = lastFsmId == call.fsmId;
            if (toDiscard) {
                Log.i("CALL-MNG", "same fsm id, discard event");
            }
            if (!toDiscard) {
                if (currentCall != null) {
                    currentCall.shutdownEvents();
                }
                callSession = new AudioCallback(call.systemId,
                        1,
                        call.unitId,
                        call.fsmId,
                        appCore);
                AudioSettings audioCfg = database.loadAudioSettings();
                CallPresenter.Builder builder = new CallPresenter.Builder();
                builder.setCallInfo(call);
                builder.setRecordName(fsmId);
                builder.setCallType(typology);
                builder.setCallDirection(database.getSelectedGlobalId());
                // Unlike the CFP and RTSP paths, VIP calls also get the audio manager, the door
                // actions and sources, and the stored audio settings.
                builder.setAudioManager((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
                builder.setDoorActions(database.getOpendoorActions());
                builder.setDoorSources(database.getAllOpendoors());
                builder.setContext(context.getApplicationContext());
                builder.setCallHandler(appCore);
                builder.setCallConfig(callSession);
                builder.setAudioSettings(audioCfg);
                currentCall = builder.build();

                if (ModuleService.callActivityEnabled
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || call.direction == CallDirection.OUT)) {
                    Intent callIntent;
                    callIntent = new Intent(context, CallActivity.class);

                    CallParams params = new CallParams(fsmId, call.direction, false, false);
                    callIntent.putExtra("com.bratetix.module.api.callInformation", params);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startWithTransition(callIntent);

                }
                discarded = false;
            }
            // Posted for both new and discarded events; its last argument is false here and true
            // on the CFP path.
            CallStateChangedEvent stateEvent = new CallStateChangedEvent(call.systemId,
                    call.unitId,
                    call.fsmId,
                    fsmId,
                    call.direction,
                    call.flags,
                    false);
            stateEvent.discarded = discarded;
            appCore.handler.bus().post(stateEvent);
            // Only state 4 and 5 events update it, so an earlier fsmId is accepted again once a
            // call with a different id has come in between.
            lastFsmId = call.fsmId;
            appCore.handler.bus().removeSticky(call);
        } else if (call.stateIndex == 3) {
            // State 3 only reports the end; the presenter stays in currentCall until the next call
            // replaces it.
            appCore.handler.bus().post(new CallEndedEvent(call.systemId, call.unitId, call.fsmId, call.direction));
        }
    }


    /**
     * Relays each of these three engine events to the bus as the matching notice, copying its
     * fields unchanged.
     */
    @Subscribe
    public void handleSetVirtualInputEvt(SetVirtInputEvent event) {
        appCore.handler.bus().post(new VirtualInputSetEvent(event.systemId, event.unitId, event.fsmId, event.address, event.mask, event.values));
    }

    @Subscribe
    public void handleVipActuatorReleaseEvt(ActuatorReleaseEvent event) {
        appCore.handler.bus().post(new ActuatorReleaseNotice(event.systemId, event.unitId, event.fsmId, event.address, event.value));
    }

    @Subscribe
    public void handleVipOpenDoorReleaseEvt(OpenDoorReleaseEvent event) {
        appCore.handler.bus().post(new OpenDoorReleaseNotice(event.systemId, event.unitId, event.fsmId, event.address, event.relay));
    }

    /*
     * Rtsp call handler
     */
    @Subscribe(sticky = true)
    public void handleFsmStatusChange(RtspCallStatusMessage message) {
        String fsmId = rtspCameraName;
        if (message.stateIndex == 2) {
            if (currentCall != null) {
                currentCall.shutdownEvents();
            }
            callSession = new AudioCallback(message.systemId,
                    4,
                    message.unitId,
                    message.fsmId,
                    appCore);
            CallPresenter.Builder builder = new CallPresenter.Builder();
            builder.setCallInfo(message);
            builder.setRecordName(fsmId);
            builder.setCallType(7);
            builder.setCallDirection(database.getSelectedGlobalId());
            builder.setContext(context.getApplicationContext());
            builder.setCallHandler(appCore);
            builder.setCallConfig(callSession);
            currentCall = builder.build();

            appCore.handler.bus().post(new CallStateChangedEvent(message.systemId,
                    message.unitId,
                    message.fsmId,
                    fsmId,
                    message.direction,
                    message.flags,
                    false));
            if (ModuleService.callActivityEnabled
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || message.direction == CallDirection.OUT)) {
                Intent callIntent;
                callIntent = new Intent(context, CallActivity.class);
                CallParams callInformation = new CallParams(fsmId,
                        message.direction,
                        false,
                        false);
                callIntent.putExtra("com.bratetix.module.api.callInformation", callInformation);
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startWithTransition(callIntent);

            }
            // Other states keep the sticky message in place, and state 3 only posts the end.
            appCore.handler.bus().removeSticky(message);
        } else if (message.stateIndex == 3) {
            appCore.handler.bus().post(new CallEndedEvent(message.systemId, message.unitId, message.fsmId, message.direction));
        }
    }

    @Subscribe
    public void handleFireAlertEvt(FireAlertEvent event) {
    }
}

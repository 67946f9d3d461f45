/*
 * Drives one intercom call, identified by a system id, unit id and FSM id. It takes events from
 * the event bus, keeps only those whose three ids match the call, and turns them into numbered
 * CallCommand objects sent through eventProxy. It also owns the call's media: a VideoPlayer with
 * its stream and decoder threads, and an AudioController whose recorder and player are opened when
 * the direct mic is turned on. Recordings are started and stopped through the VIP engine and
 * logged in the "memo" table. A Builder must supply callInfo and host before build(). startCall()
 * creates the media objects, and releaseStreams() tears them down, so both can run again later.
 */
package presenter;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.widget.w_2;

import app.analytics.AnalyticsParams;

import app.audio.AudioConfig;
import app.audio.AudioController;
import app.audio.AudioQueueConsumer;
import stream.AudioCallback;
import audioio.AudioDeviceLists;
import app.audio2.WebRtcAudioEffects;
import app.audio2.WebRtcAudioRecord;
import app.audio2.WebRtcAudioTrack;
import app.call2.AudioSettings;
import call.CallPresenterContract;
import app.call2.FrameListener;
import callevent.CallCommand;
import callevent.CallDivertedCommand;
import callevent.MediaRequestCommand;
import app.call.CallDirection;
import app.call.CallFeature;
import app.call.CallRole;
import app.call.CallInfo;
import app.context.AppContext;
import codec.VideoDecoder;
import app.door.OpenDoorAction;
import app.device.OpenDoorEntry;
import codes.ActionCodes;
import helper.PathBuilder;
import app.message.FsmMessage;
import app.message.FsmStateMessage;
import app.json.JsonFields;
import app.video.RawFrame;
import app.video.StreamInfo;
import app.video.StreamListener;
import video.StreamSink;
import app.video.VideoPlayer;
import app.video.VideoStream;
import app.vip.VipUnitManager;
import app.calbevex.VipDatabase;
import callevent.CallDivertedEvent;
import callevent.CallErrorEvent;
import callevent.CallReleaseEvent;
import callevent.CapabilityReportEvent;
import callevent.MediaRequestEvent;

import com.bratetix.module.ModuleService;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Bus handlers here may run before startCall(), because the constructor registers on the bus. Each
 * handler checks for null media objects or saves state for startCall() to act on later.
 */
public class CallPresenter implements CallPresenterContract, StreamListener, StreamSink {
    private final static String LOG_TAG = "CGPresenterImpl";
    /**
     * Stays null until a matching capability report arrives. It decides whether video starts and
     * whether category-1 FSM transitions may toggle the direct mic.
     */
    public CapabilityReportEvent capabilityReport = null;
    /**
     * The value 7 selects the RTSP camera path in startCall(), endCall() and startVideoThread().
     * Every other value follows the intercom capability-report path.
     */
    public int callType;
    public ArrayList<OpenDoorAction> doorActions;
    public ArrayList<OpenDoorEntry> doorSources;
    /**
     * Copied from Builder.callDirection. It is only used to pick the recording directory through
     * JsonFields.recordDir.
     */
    public int recordSlot;
    /**
     * Set to 4 for RTSP calls and 1 otherwise. It is passed through ActionCodes.toStreamMode on
     * both the start and stop recording engine calls, so both see the same mode.
     */
    public int streamMode;
    public VideoPlayer streamSession = null;
    /**
     * The call message from the builder, which supplies the three ids. currentCall starts equal to
     * it and is then replaced by later FSM and sticky messages, while callInfo keeps the original
     * direction.
     */
    public FsmStateMessage callInfo;
    public AudioController audioDevice = null;
    public int domainId;
    public int unitId;
    public int slotId;
    public FsmStateMessage currentCall;
    public AudioManager audioManager;
    public FrameListener frameSink;
    /**
     * Flipped, not set, by answerCall() and by category-1 transitions. updateAudioRouting() then
     * opens or closes audio to match the new value.
     */
    public boolean directMicEnabled = false;
    public Context context;
    public AppContext host;
    /**
     * Guards the object-creation block in startCall(). releaseStreams() clears it so a later
     * startCall() builds fresh audio and video objects.
     */
    public boolean started;
    public boolean recording;
    /**
     * Empty before any recording, set to the file path while recording, and set to null after a
     * successful stop.
     */
    public String recordingPath;
    public boolean muted;
    public String recordName = "";
    public AudioSettings callAudioSettings;
    public OtpFragmentBinding eventProxy;
    public AudioCallback audioConfig;

    /**
     * Requires builder.callInfo and builder.host to be non-null, because both are dereferenced
     * here. Registration on the bus comes last because sticky events can be delivered at once, and
     * their handlers read domainId, unitId and slotId through matchesCall().
     */
    private CallPresenter(Builder builder) {
        callInfo = builder.callInfo;
        currentCall = callInfo;
        recordName = builder.recordName;

        callType = builder.callType;

        recordSlot = builder.callDirection;

        domainId = callInfo.systemId;
        unitId = callInfo.unitId;
        slotId = callInfo.fsmId;

        // call type 7 is the RTSP camera call
        streamMode = callType == 7 ? 4 : 1;
        audioManager = builder.audioManager;
        doorActions = builder.doorActions;
        doorSources = builder.doorSources;

        context = builder.context;
        host = builder.host;
        audioConfig = builder.audioConfig;
        callAudioSettings = builder.callAudioSettings;
        muted = false;
        recording = false;
        started = false;
        recordingPath = "";
        eventProxy = new OtpFragmentBinding(host.services.eventBus);
        host.services.eventBus.register(this);
    }

    @Override
    public void onStreamInfo(StreamInfo info) {
        Log.i(LOG_TAG, "stream info --> " + info.toString());
    }

    /**
     * Frames arriving while no frameSink is attached are dropped, not buffered.
     */
    @Override
    public void onFrame(RawFrame frame) {
        if (frameSink != null) {
            frameSink.onFrameReceived(frame.data, frame.width, frame.height, frame.length);
        }
    }

    @Override
    public void requestVideoStop() {
        // Command code 25 reports to the receiver that video stopping was requested. No media is
        // released here.
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 25));
    }


    /**
     * Tears down in a fixed order: clear the stream's running flag, wait for its thread, then do
     * the same for the decoder and its input thread. Each join waits at most one second, so a
     * thread that does not stop can delay this by up to two seconds in total. Every reference is
     * nulled, so a second call finds nothing left to do.
     */
    public final void releaseStreams() {
        if (streamSession != null) {
            VideoStream stream = streamSession.videoStream;
            if (stream != null) {
                stream.running = false;
                streamSession.videoStream = null;
            }
            Thread streamThread = streamSession.streamThread;
            if (streamThread != null) {
                try {
                    streamThread.join(1000L);
                } catch (InterruptedException e) {
                    streamSession.streamThread.interrupt();
                }
                streamSession.streamThread = null;
            }
            VideoDecoder decoder = streamSession.decoder;
            if (decoder != null) {
                decoder.running = false;
                // Clearing the listener reference stops the decoder from calling back into this
                // presenter during shutdown.
                decoder.listenerRef = null;
                streamSession.decoder = null;
            }
            Thread decoderThread = streamSession.inputThread;
            if (decoderThread != null) {
                try {
                    decoderThread.join(1000L);
                } catch (InterruptedException e) {
                    streamSession.inputThread.interrupt();
                }
                streamSession.inputThread = null;
            }
            streamSession = null;
        }

        if (audioDevice != null) {
            // stop() is called only while audio is playing. Otherwise the controller is simply
            // dropped.
            if (audioDevice.playing) {
                audioDevice.stop();
            }
            audioDevice = null;
        }

        if (audioManager != null) {
            // Returns the device to normal audio mode whether or not audio was playing.
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        started = false;
    }

    /**
     * All three ids must be equal. For example, an event with the same system and unit but a
     * different FSM id belongs to another call and is ignored.
     */
    public final boolean matchesCall(FsmMessage fsm) {
        return fsm.systemId == domainId && fsm.unitId == unitId && fsm.fsmId == slotId;
    }

    /**
     * Releases events that eventProxy queued while no receiver was ready. The work is done under
     * the proxy's lock, so new events cannot slip in between the drain and setting the ready flag.
     */
    public void flushPendingEvents() {
        OtpFragmentBinding proxy = eventProxy;
        if (proxy != null) {
            synchronized (proxy) {
                // After shutdownEvents(), stored events are kept in the list but never forwarded.
                if (proxy.shutDown) {
                    Log.w("CALL_EVT_PROXY", "Received event but proxy was shutted up");
                } else {
                    Log.i("CALL_EVT_PROXY",
                            "receiver is now ready, stored events: " + proxy.pendingEvents + " is list empty: "
                            + proxy.pendingEvents.isEmpty() + " instance: " + proxy);
                    // The queue is drained from index 0, so events are posted to the handler in
                    // the order they were stored. Null entries are dropped.
                    while (!proxy.pendingEvents.isEmpty()) {
                        Object event = proxy.pendingEvents.remove(0);
                        if (event != null) {
                            Log.i("CALL_EVT_PROXY", "forward stored event " + event + " instance: " + proxy);
                            proxy.handler.post(new ForwardEventTask(proxy, event));
                        }
                    }
                    // The ready flag is set only after every stored event has been posted, and
                    // still inside the lock.
                    proxy.ready = true;
                }
            }
        }
    }

    public void stopCall() {
        // Media is released before the end command (code 1) is sent, so receivers react after
        // audio and video have stopped.
        releaseStreams();
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 1));
    }

    /**
     * Only the first call after construction, or after releaseStreams(), creates the audio
     * controller and video player. The dispatch part below runs on every call.
     */
    public void startCall() {
        if (!started) {
            if (audioDevice == null) {
                // With no AudioSettings, the controller's two-argument constructor is used, which
                // takes no echo, noise or amplification settings.
                if (callAudioSettings != null) {
                    Log.d(LOG_TAG, "applying audio settings for call -> " + callAudioSettings.toString());
                    audioDevice = new AudioController(
                            audioConfig,
                            context,
                            new AudioConfig(
                                    callAudioSettings.androidEchoCancellation,
                                    callAudioSettings.noiseSuppressor,
                                    callAudioSettings.limitAmplification
                            )
                    );
                } else {
                    audioDevice = new AudioController(audioConfig, context);
                }
            }
            if (streamSession == null) {
                // The player is given this presenter as its listener only when
                // ModuleService.ringerHandled is set. Otherwise onStreamInfo and onFrame are not
                // wired through this constructor.
                if (ModuleService.ringerHandled) {
                    streamSession = new VideoPlayer(audioConfig, this);
                } else {
                    streamSession = new VideoPlayer(audioConfig);
                }
                VideoDecoder decoder = streamSession.decoder;
                if (decoder != null) {
                    // The decoder holds only a weak reference, so it does not keep the presenter
                    // alive.
                    decoder.listenerRef = new WeakReference<>(this);
                    decoder.start();
                }
            }
            started = true;
        }

        // RTSP calls do not wait for a capability report. Video starts at once, and the receiver
        // gets code 6 and code 7 with the CAMERA_RTSP role.
        if (callType == 7) {
            startVideoThread();
            eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 6));
            eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 7, CallRole.CAMERA_RTSP));
        } else {
            // A sticky call message posted before this point replaces currentCall. It is removed
            // so it is not delivered again.
            FsmStateMessage sCall = host.services.eventBus.getSticky(CallInfo.class);
            if (sCall != null) {
                currentCall = sCall;
                host.services.eventBus.removeSticky(sCall);
            }

            CapabilityReportEvent sCapReport = host.services.eventBus.getSticky(CapabilityReportEvent.class);
            if (sCapReport != null) {
                // A report still sticky has not been handled yet, so it is handled now. A report
                // handled earlier was already removed. In that case its video start was skipped
                // because no player existed, and the next branch starts video now.
                handleVipCapabReportEvt(sCapReport);
            } else if (capabilityReport != null && currentCall != null) {
                startVideoThread();
            }
        }

        // Routing runs after the media objects exist. With directMicEnabled still false, nothing
        // is opened here.
        updateAudioRouting();
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 2));
    }

    /**
     * Sticky, so a state posted before registration is still delivered once. Removing it
     * afterwards stops it from reaching later subscribers.
     */
    @Subscribe(sticky = true)
    public void handleFsmStatusChange(FsmStateMessage msg) {
        if (!matchesCall(msg)) {
            return;
        }
        host.services.eventBus.removeSticky(msg);

        int transition = msg.stateIndex;
        // A state index of 0 is ignored, and currentCall is left unchanged.
        if (transition == 0) {
            return;
        }
        currentCall = msg;

        switch (ActionCodes.category(transition)) {
            // Category 1 toggles the direct mic only on outgoing calls whose peer reported an
            // audio feature and is not a PORTER. Code 8 is sent only when the mic turns on, not
            // when it turns off.
            case 1:
                // allow direct mic if not PORTER
                if (callInfo != null && callInfo.direction == CallDirection.OUT && capabilityReport != null && capabilityReport.features != null &&
                        (capabilityReport.features.contains(CallFeature.AUDIO_DST) || capabilityReport.features.contains(CallFeature.AUDIO_SRC))
                        && capabilityReport.role != CallRole.PORTER) {
                    directMicEnabled = !directMicEnabled;
                    updateAudioRouting();
                    if (directMicEnabled) {
                        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 8));
                    }
                }
                break;
            // Category 2 ends the call locally. Unregistering first stops further bus events from
            // reaching a presenter whose media is being released. Code 3 is sent last.
            case 2:
                host.services.eventBus.unregister(this);
                if (recording) {
                    stopRecording();
                }
                releaseStreams();
                eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 3));
                break;
        }
    }

    @Subscribe
    public void handleVipCallErrorEVt(CallErrorEvent callErrEvt) {
        if (!matchesCall(callErrEvt)) {
            return;
        }

        // Example: an error code in category 1 sends command 9, and every other category sends 16.
        int err = ActionCodes.category(callErrEvt.errorCode) == 1 ? 9 : 16;
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, err));
    }

    @Subscribe
    public void handleVipCallReleaseEvt(CallReleaseEvent callRelEvt) {
        if (!matchesCall(callRelEvt)) {
            return;
        }

        int code;
        // Maps release-cause categories to command codes. For example, category 4 sends 12,
        // categories 5 and 6 send 13, and any category not listed, such as 8, sends 16.
        switch (ActionCodes.category(callRelEvt.releaseCause)) {
            case 0:
            case 12:
                code = 9;
                break;
            case 1:
            case 7:
                code = 14;
                break;
            case 2:
                code = 15;
                break;
            case 3:
                code = 11;
                break;
            case 4:
                code = 12;
                break;
            case 5:
            case 6:
                code = 13;
                break;
            default:
                code = 16;
                break;
        }
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, code));
    }

    /**
     * Sticky, so a report that arrives before this presenter registers is still handled. It is
     * removed at the end so it is neither handled twice here nor picked up again by startCall().
     */
    @Subscribe(sticky = true)
    public void handleVipCapabReportEvt(CapabilityReportEvent capCapabReportEvt) {
        if (!matchesCall(capCapabReportEvt)) {
            return;
        }

        capabilityReport = capCapabReportEvt;

        // Does nothing if startCall() has not created the player yet. In that case startCall()
        // starts video later, because capabilityReport is then non-null.
        startVideoThread();

        // Code 7 always carries the peer's role. Codes 4, 5 and 6 follow only for the features
        // present, so audio, door and video each produce at most one command.
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 7, capabilityReport.role));
        if (capabilityReport.features.contains(CallFeature.AUDIO_DST) || capabilityReport.features.contains(CallFeature.AUDIO_SRC)) {
            eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 4));
        }
        if (capabilityReport.features.contains(CallFeature.OPENDOOR)) {
            eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 5));
        }
        if (capabilityReport.features.contains(CallFeature.VIDEO_SRC)) {
            eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 6));
        }
        host.services.eventBus.removeSticky(capCapabReportEvt);
    }


    @Subscribe
    public void handleVipDivertedEVt(CallDivertedEvent divertEvt) {
        if (!matchesCall(divertEvt)) {
            return;
        }

        // The flag is true only when the cause falls in category 1. The command carries the divert
        // target's ids, not this call's ids.
        boolean diverted = ActionCodes.category(divertEvt.divertCause) == 1;
        eventProxy.dispatch(new CallDivertedCommand(divertEvt.divertSystemId, divertEvt.divertUnitId, divertEvt.divertSlotId, diverted));
    }

    @Subscribe
    public void handleVipMediaReqEvt(MediaRequestEvent mediaReqEvt) {
        if (!matchesCall(mediaReqEvt)) {
            return;
        }

        // Forwards the ids of the requesting system and unit. This call's own ids are used only
        // for filtering.
        eventProxy.dispatch(new MediaRequestCommand(mediaReqEvt.requestSystemId, mediaReqEvt.requestUnitId));
    }

    /**
     * Not filtered by call ids. A VIP_ERROR state tears down every presenter registered on the
     * bus, and no command is sent to the receiver.
     */
    @Subscribe
    public void handleVipUnitManagerStatus(VipUnitManager.RegistrationState state) {
        if (state == VipUnitManager.RegistrationState.VIP_ERROR) {
            host.services.eventBus.unregister(this);
            if (recording) {
                stopRecording();
            }
            releaseStreams();
        }
    }

    public void requestVideo() {
        // The engine request goes first, then code 18 reports it. The engine call's result is not
        // checked.
        host.vipEngine.sysVipRequestVideo(domainId, unitId, slotId);
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 18));
    }

    /**
     * Each action is handled by its type category. Category 1 sends a command for each door source
     * whose id matches, using that source's address and relay number. Category 0 sends an on-call
     * open command for the action's output index. Other categories are skipped, yet code 19 is
     * still sent. doorActions must be non-null, and for category 1 so must doorSources.
     */
    public void openDoors() {
        for (OpenDoorAction doorAction : doorActions) {
            switch (ActionCodes.category(doorAction.type)) {
                case 1:
                    for (OpenDoorEntry doorEntry : doorSources) {
                        if (doorAction.entryId.equals(doorEntry.id)) {
                            int[] doorIds = {doorEntry.relayNumber};
                            host.sendDoorCommand(domainId, unitId, doorEntry.vipAddr, doorIds, 1);
                        }
                    }
                    break;
                case 0:
                    host.vipEngine.sysVipSendOpenDoorCmdOnCall(domainId, unitId, slotId, new int[]{doorAction.outputIndex}, 1);
                    break;
            }
        }
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 19));
    }

    public void endCall() {
        // RTSP calls are only stopped in the engine. Local media and recording are left as they
        // are.
        if (callType == 7) {
            host.vipEngine.sysRtspStopCall(domainId, unitId, slotId);
        } else {
            if (recording) {
                stopRecording();
            }
            releaseStreams();
            host.vipEngine.sysVipReleaseCall(domainId, unitId, slotId);
        }
    }

    /**
     * Acts only on a change. It opens audio when the direct mic is on and audio is not playing,
     * and closes it when the mic is off and audio is playing. Any other combination does nothing,
     * so repeated calls are harmless.
     */
    public final void updateAudioRouting() {
        if (audioDevice != null) {
            if (directMicEnabled && !audioDevice.playing) {
                // A device model on the blacklist records through a queue-backed path instead of
                // direct capture. The flag set here decides which path is used, and later whether
                // the queue consumer thread is started.
                List blacklist = Arrays.asList(AudioDeviceLists.directMicBlacklist);
                String model = Build.MODEL;
                boolean blacklisted = blacklist.contains(model);
                if (blacklisted) {
                    Log.w("WebRtcAudioEffects", model + " is blacklisted for Direct Mic usage!");
                }
                audioDevice.directMicBlacklisted = blacklisted;
                Log.i("AudioPlayer", "isBlacklistedForDirectMicUse: " + audioDevice.directMicBlacklisted);
                if (audioDevice.directMicBlacklisted) {
                    w_2 micBridge = audioDevice.micBridge = new w_2(audioDevice.callback);
                    AnalyticsParams params = (AnalyticsParams) micBridge.packetQueue;
                    WebRtcAudioRecord bridgedRecorder = new WebRtcAudioRecord(audioDevice.context, audioDevice.callback, audioDevice.config);
                    bridgedRecorder.params = params;
                    audioDevice.recorder = bridgedRecorder;
                } else {
                    audioDevice.recorder = new WebRtcAudioRecord(audioDevice.context, audioDevice.callback, audioDevice.config);
                }

                WebRtcAudioRecord recorder = audioDevice.recorder;
                int recordSampleRate = recorder.sampleRate;
                Log.d("WebRtcAudioRecord", "initRecording(sampleRate=" + recordSampleRate + ", channels=" + 1 + ")");
                boolean hasPermission = recorder.context.checkPermission("android.permission.RECORD_AUDIO",
                        android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
                // Stays -1 unless every setup step succeeds. Any failure, such as a missing
                // permission, an AudioRecord left from before, a min-buffer error, a failed
                // construction, an uninitialized state or a parameter mismatch, makes it stop the
                // controller instead of starting capture.
                int framesPerBuffer = -1;
                if (!hasPermission) {
                    Log.e("WebRtcAudioRecord", "RECORD_AUDIO permission is missing");
                } else if (recorder.audioRecord != null) {
                    Log.e("WebRtcAudioRecord", "InitRecording() called twice without StopRecording()");
                } else {
                    // 10 ms of 16-bit mono audio. For example, 48000 Hz gives 480 frames and 960
                    // bytes.
                    int frames = recordSampleRate / 100;
                    recorder.byteBuffer = ByteBuffer.allocateDirect(frames * 2);
                    Log.d("WebRtcAudioRecord", "byteBuffer.capacity: " + recorder.byteBuffer.capacity());
                    int minBufferSize = AudioRecord.getMinBufferSize(recordSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
                        Log.e("WebRtcAudioRecord", "AudioRecord.getMinBufferSize failed: " + minBufferSize);
                    } else {
                        Log.d("WebRtcAudioRecord", "AudioRecord.getMinBufferSize: " + minBufferSize);
                        // The record buffer is twice the platform minimum, but never smaller than
                        // one 10 ms chunk. For example, a minimum of 3840 gives 7680 bytes.
                        int bufferSizeInBytes = Math.max(minBufferSize * 2, recorder.byteBuffer.capacity());
                        Log.d("WebRtcAudioRecord", "bufferSizeInBytes: " + bufferSizeInBytes);
                        AudioRecord audioRecord = null;
                        try {
                            audioRecord = recorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, recordSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
                        } catch (IllegalArgumentException e) {
                            Log.e("WebRtcAudioRecord", e.getMessage());
                        }
                        if (audioRecord != null) {
                            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                                Log.e("WebRtcAudioRecord", "Failed to create a new AudioRecord instance");
                            } else {
                                WebRtcAudioEffects effects = recorder.effects;
                                if (effects != null) {
                                    int audioSessionId = recorder.audioRecord.getAudioSessionId();
                                    Log.d("WebRtcAudioEffects", "enable(audioSession=" + audioSessionId + ")");
                                    // Effects must not exist yet for this session. Finding an echo
                                    // canceler or noise suppressor already set makes this throw
                                    // instead of creating a second one.
                                    if (effects.echoCanceler != null) {
                                        throw new AssertionError("Expected condition to be true");
                                    }
                                    if (effects.noiseSuppressor != null) {
                                        throw new AssertionError("Expected condition to be true");
                                    }
                                    for (AudioEffect.Descriptor descriptor : AudioEffect.queryEffects()) {
                                        UUID type = descriptor.type;
                                        if ((!AudioEffect.EFFECT_TYPE_AEC.equals(type) || !WebRtcAudioEffects.isAecSupported())
                                                && AudioEffect.EFFECT_TYPE_NS.equals(type)) {
                                            WebRtcAudioEffects.isNsSupported();
                                        }
                                        Log.d("WebRtcAudioEffects", "name: " + descriptor.name + ", mode: " + descriptor.connectMode
                                                + ", implementor: " + descriptor.implementor + ", UUID: " + descriptor.uuid);
                                    }
                                    // An effect is created only if the device supports it. It is
                                    // enabled only when the settings ask for it and the can-use
                                    // check allows it. A non-zero return from setEnabled means the
                                    // state change failed, which is logged.
                                    if (WebRtcAudioEffects.isAecSupported()) {
                                        AcousticEchoCanceler canceler = AcousticEchoCanceler.create(audioSessionId);
                                        effects.echoCanceler = canceler;
                                        if (canceler != null) {
                                            boolean wasEnabled = canceler.getEnabled();
                                            boolean enable = effects.shouldEnableAec && WebRtcAudioEffects.canUseAec();
                                            if (effects.echoCanceler.setEnabled(enable) != 0) {
                                                Log.e("WebRtcAudioEffects", "Failed to set the AcousticEchoCanceler state");
                                            }
                                            Log.d("WebRtcAudioEffects", "AcousticEchoCanceler: was " + (wasEnabled ? "enabled" : "disabled")
                                                    + ", enable: " + enable + ", is now: "
                                                    + (effects.echoCanceler.getEnabled() ? "enabled" : "disabled"));
                                        } else {
                                            Log.e("WebRtcAudioEffects", "Failed to create the AcousticEchoCanceler instance");
                                        }
                                    }
                                    if (WebRtcAudioEffects.isNsSupported()) {
                                        NoiseSuppressor suppressor = NoiseSuppressor.create(audioSessionId);
                                        effects.noiseSuppressor = suppressor;
                                        if (suppressor != null) {
                                            boolean wasEnabled = suppressor.getEnabled();
                                            boolean enable = effects.shouldEnableNs && WebRtcAudioEffects.canUseNs();
                                            if (effects.noiseSuppressor.setEnabled(enable) != 0) {
                                                Log.e("WebRtcAudioEffects", "Failed to set the NoiseSuppressor state");
                                            }
                                            Log.d("WebRtcAudioEffects", "NoiseSuppressor: was " + (wasEnabled ? "enabled" : "disabled")
                                                    + ", enable: " + enable + ", is now: "
                                                    + (effects.noiseSuppressor.getEnabled() ? "enabled" : "disabled"));
                                        } else {
                                            Log.e("WebRtcAudioEffects", "Failed to create the NoiseSuppressor instance");
                                        }
                                    }
                                }
                                // Values requested in the constructor are read back from the
                                // created AudioRecord. A mismatch counts as failure, so
                                // framesPerBuffer stays -1.
                                if (recorder.audioRecord.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT && recorder.audioRecord.getChannelConfiguration() == AudioFormat.CHANNEL_IN_MONO
                                        && recorder.audioRecord.getAudioSource() == MediaRecorder.AudioSource.VOICE_COMMUNICATION && recorder.audioRecord.getSampleRate() == recordSampleRate
                                        && recorder.audioRecord.getChannelCount() == 1) {
                                    Log.d("WebRtcAudioRecord", "AudioRecord: session ID: " + recorder.audioRecord.getAudioSessionId()
                                            + ", channels: " + recorder.audioRecord.getChannelCount()
                                            + ", sample rate: " + recorder.audioRecord.getSampleRate());
                                    Log.d("WebRtcAudioRecord",
                                            "AudioRecord: buffer size in frames: " + recorder.audioRecord.getBufferSizeInFrames());
                                    // On success, holds the 10 ms frame count, such as 480 at
                                    // 48000 Hz.
                                    framesPerBuffer = frames;
                                } else {
                                    Log.e("WebRtcAudioRecord", "At least one audio record parameter is invalid.");
                                }
                            }
                        }
                    }
                }

                if (framesPerBuffer < 0) {
                    audioDevice.stop();
                } else {
                    Log.d("WebRtcAudioRecord", "startRecording");
                    WebRtcAudioRecord.assertTrue(recorder.audioRecord != null);
                    WebRtcAudioRecord.assertTrue(recorder.audioThread == null);
                    boolean recordingStarted = false;
                    // startRecording can throw IllegalStateException. Even without an exception,
                    // the capture thread starts only once the reported state really is
                    // RECORDSTATE_RECORDING.
                    try {
                        recorder.audioRecord.startRecording();
                        recordingStarted = true;
                    } catch (IllegalStateException e) {
                        Log.e("WebRtcAudioRecord", "AudioRecord.startRecording failed: " + e.getMessage());
                    }
                    if (recordingStarted) {
                        if (recorder.audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                            Log.e("WebRtcAudioRecord", "AudioRecord.startRecording failed");
                        } else {
                            AnalyticsParams params = recorder.params;
                            recorder.audioThread = recorder.new AudioRecordThread("AudioRecordJavaThread", params);
                            recorder.audioThread.start();
                        }
                    }
                    // On blacklisted models, the queue consumer thread is started after capture,
                    // so captured data has a reader.
                    if (audioDevice.directMicBlacklisted) {
                        w_2 micBridge = audioDevice.micBridge;
                        if (micBridge != null) {
                            Thread consumerThread = ((AudioQueueConsumer) micBridge.p).consumerThread;
                            if (consumerThread != null) {
                                consumerThread.start();
                            }
                        }
                    }

                    WebRtcAudioTrack player = new WebRtcAudioTrack(audioDevice.context, audioDevice.callback);
                    audioDevice.player = player;
                    int playSampleRate = player.sampleRate;
                    Log.d("WebRtcAudioTrack", "initPlayout(sampleRate=" + playSampleRate + ", channels=" + 1 + ")");
                    // Playout uses the same 10 ms, 16-bit mono chunk as capture. emptyBytes has
                    // the same size as that chunk.
                    player.byteBuffer = ByteBuffer.allocateDirect(playSampleRate / 100 * 2);
                    Log.d("WebRtcAudioTrack", "byteBuffer.capacity: " + player.byteBuffer.capacity());
                    player.emptyBytes = new byte[player.byteBuffer.capacity()];
                    int minPlayBufferSize = AudioTrack.getMinBufferSize(playSampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    Log.d("WebRtcAudioTrack", "AudioTrack.getMinBufferSize: " + minPlayBufferSize);
                    // A platform minimum smaller than one chunk is treated as invalid, and no
                    // AudioTrack is created.
                    if (minPlayBufferSize < player.byteBuffer.capacity()) {
                        Log.e("WebRtcAudioTrack", "AudioTrack.getMinBufferSize returns an invalid value.");
                    } else if (player.audioTrack != null) {
                        Log.e("WebRtcAudioTrack", "Conflict with existing AudioTrack.");
                    } else {
                        AudioTrack audioTrack = null;
                        try {
                            // Output goes to STREAM_VOICE_CALL with exactly the platform minimum
                            // buffer, in streaming mode.
                            audioTrack = player.audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, playSampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minPlayBufferSize, AudioTrack.MODE_STREAM);
                        } catch (IllegalArgumentException e) {
                            Log.d("WebRtcAudioTrack", e.getMessage());
                        }
                        if (audioTrack != null) {
                            if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                                Log.e("WebRtcAudioTrack", "Initialization of audio track failed.");
                            } else {
                                int streamType = player.audioTrack.getStreamType();
                                Log.i("WebRtcAudioTrack", "audioTrack.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT: "
                                        + (player.audioTrack.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT));
                                Log.i("WebRtcAudioTrack", "audioTrack.getChannelConfiguration() == AudioFormat.CHANNEL_OUT_MONO: "
                                        + (player.audioTrack.getChannelConfiguration() == AudioFormat.CHANNEL_OUT_MONO));
                                Log.i("WebRtcAudioTrack", "streamType == AudioPlayer.STREAM_VOICE_CALL: " + (streamType == AudioManager.STREAM_VOICE_CALL));
                                Log.i("WebRtcAudioTrack", "audioTrack.getSampleRate() == sampleRate: "
                                        + (player.audioTrack.getSampleRate() == playSampleRate));
                                Log.i("WebRtcAudioTrack", "sampleRate == audioTrack.getNativeOutputSampleRate(streamType): "
                                        + (playSampleRate == AudioTrack.getNativeOutputSampleRate(streamType)));
                                Log.i("WebRtcAudioTrack", "audioTrack.getChannelCount() == channels: "
                                        + (player.audioTrack.getChannelCount() == 1));
                                // Mismatches found when reading values back are only logged here.
                                // Unlike capture, they do not stop playout from being attempted.
                                if (!(player.audioTrack.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT && player.audioTrack.getChannelConfiguration() == AudioFormat.CHANNEL_OUT_MONO
                                        && streamType == AudioManager.STREAM_VOICE_CALL && player.audioTrack.getSampleRate() == playSampleRate
                                        && player.audioTrack.getChannelCount() == 1)) {
                                    Log.e("WebRtcAudioTrack", "At least one audio track parameter is invalid.");
                                } else {
                                    Log.d("WebRtcAudioTrack", "AudioTrack: session ID: " + player.audioTrack.getAudioSessionId()
                                            + ", channels: " + player.audioTrack.getChannelCount()
                                            + ", sample rate: " + player.audioTrack.getSampleRate()
                                            + ", max gain: " + AudioTrack.getMaxVolume());
                                    Log.d("WebRtcAudioTrack",
                                            "AudioTrack: buffer size in frames: " + player.audioTrack.getBufferSizeInFrames());
                                }
                            }
                        }
                    }

                    Log.d("WebRtcAudioTrack", "startPlayout");
                    WebRtcAudioTrack.assertTrue(player.audioTrack != null);
                    WebRtcAudioTrack.assertTrue(player.audioThread == null);
                    if (player.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                        Log.e("WebRtcAudioTrack", "Audio track is not successfully initialized.");
                    } else {
                        player.audioThread = player.new AudioTrackThread("AudioTrackJavaThread");
                        player.audioThread.start();
                    }
                    // Set once the start path has run. This is what makes a later call with the
                    // mic off take the closing branch.
                    audioDevice.playing = true;
                }
                // Communication mode and speakerphone are applied whenever this branch runs, even
                // when the controller was stopped because capture setup failed.
                if (audioManager != null) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.setSpeakerphoneOn(true);
                }
            } else if (!directMicEnabled && audioDevice.playing) {
                audioDevice.stop();
                if (audioManager != null) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                }
            }
        }
    }

    /**
     * Does nothing before startCall() creates the player. Removing the surface callback before
     * adding it keeps it from being registered twice when the same view is attached again.
     */
    public void attachSurface(SurfaceView surfaceView) {
        if (streamSession != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            VideoDecoder decoder = streamSession.decoder;
            if (decoder != null) {
                decoder.setSurfaceHolder(surfaceView.getHolder());
            }
            holder.removeCallback(streamSession.surfaceCallback);
            holder.addCallback(streamSession.surfaceCallback);
        }
    }

    public void shutdownEvents() {
        // Only sets the flag. Events already posted are not recalled, and later
        // flushPendingEvents() calls stop forwarding.
        eventProxy.shutDown = true;
    }

    /**
     * Starts video only when a player exists and either the peer reports VIDEO_SRC or the call is
     * RTSP. A non-null stream thread or stream object means video is already running, so repeated
     * calls only log.
     */
    public final void startVideoThread() {
        if (this.streamSession != null) {
            // the stream thread runs when the peer sends video or for an RTSP call
            if ((capabilityReport != null && capabilityReport.features.contains(CallFeature.VIDEO_SRC)) || callType == 7) {
                VideoPlayer player = this.streamSession;
                if (player.streamThread == null && player.videoStream == null) {
                    // With external output, the player's input thread is not started. Only the
                    // stream thread runs.
                    if (!player.externalOutput) {
                        player.inputThread.start();
                    }
                    player.videoStream = new VideoStream(player.source, player.listener, player.externalOutput);
                    player.streamThread = new Thread(player.videoStream);
                    player.streamThread.setPriority(Thread.MAX_PRIORITY);
                    player.streamThread.setName("video stream thread" + player.videoStream);
                    player.streamThread.start();
                } else {
                    Log.i("VideoPlayer", "already started");
                }
            }
        }
    }

    public final void stopRecording() {
        int[] rsp = new int[1];
        // The recording ends only when both the engine's return value and its response slot are
        // non-negative. Otherwise recording stays true, and the stop can be tried again.
        int res = host.vipEngine.sysStopRecording(domainId, ActionCodes.toStreamMode(streamMode), unitId, slotId, rsp);
        recording = !(res >= 0 && rsp[0] >= 0);

        // Duration is written only after a successful stop. The memo row is found by recording
        // path.
        if (recordingPath != null && !recording) {
            VipDatabase db = VipDatabase.getInstance(context);
            String recordingPath = this.recordingPath;
            int vipId = db.getActiveSystemId();

            if (vipId > -1) {
                Date endTime = new Date();
                long startTime = -1;
                if (db.getActiveSystemId() > -1) {
                    Cursor cur = null;
                    try {
                        cur = db.db.query(
                                "memo", null,
                                "path = ? ",
                                new String[] { recordingPath },
                                null, null, null
                        );

                        String startTimestamp = "";
                        // If several rows share the path, the timestamp of the last row read wins.
                        // Parsing uses the same pattern that startRecording() writes, so the two
                        // patterns must stay identical.
                        while (cur.moveToNext()) {
                            startTimestamp = cur.getString(cur.getColumnIndex("timestamp"));
                        }
                        DateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                        Date startDate = formatter.parse(startTimestamp);
                        // If no row matches, or the timestamp fails to parse, the exception is
                        // caught and startTime stays -1, so the update below is skipped and the
                        // stored duration stays 0.
                        startTime = startDate.getTime();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (cur != null) {
                            cur.close();
                        }
                    }
                }
                long lenMsec = endTime.getTime() - startTime;
                ContentValues values = new ContentValues();
                // Stored in whole seconds. For example, a start at 10:00:00 and an end at 10:01:30
                // give 90000 ms, stored as 90.
                values.put("duration", lenMsec / 1000);
                if (startTime > -1) db.db.update(
                        "memo", values, "path = ? ",
                        new String[] { recordingPath }
                );
            }
            // Code 21 carries the finished file's path. The field is cleared afterwards, so a
            // second stop sends no second code 21.
            eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 21, this.recordingPath));
            this.recordingPath = null;
        }
    }

    /**
     * Answering also flips the direct mic, which opens audio when it was off. Code 8 is sent
     * whether or not the audio setup succeeded.
     */
    public void answerCall() {
        host.vipEngine.sysVipAnswerCall(domainId, unitId, slotId);
        directMicEnabled = !directMicEnabled;
        updateAudioRouting();
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 8));
    }

    public void toggleMicrophoneMute() {
        muted = !muted;
        if (audioDevice != null) {
            Log.w("WebRtcAudioRecord", "setMicrophoneMute(" + muted + ")");
            // The mute flag is static on WebRtcAudioRecord, so it affects every recorder. It is
            // written only while an audio controller exists, yet muted flips and code 22 is sent
            // in every case.
            WebRtcAudioRecord.microphoneMute = muted;
        }
        eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 22));
    }

    /**
     * Works as a toggle: while recording, this only stops the recording. A new file is started
     * only when none is active.
     */
    public void startRecording() {
        if (recording) {
            stopRecording();
        } else {
            File rDir = new File(JsonFields.recordDir(this.context, recordSlot));
            if (!rDir.exists()) {
                rDir = new File(JsonFields.recordDir(this.context, recordSlot));
                if (!rDir.exists()) {
                    rDir.mkdirs();
                }
            }
            int[] rsp = new int[1];
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // The path is the recording directory, then recordName, an underscore, the timestamp,
            // and ".avi". stopRecording() finds the memo row by this exact string.
            recordingPath = PathBuilder.build(new StringBuilder().append(JsonFields.recordDir(this.context, recordSlot) + "/" + recordName + "_"), timeStamp, ".avi");
            int res = host.vipEngine.sysStartRecording(domainId, ActionCodes.toStreamMode(streamMode), unitId, slotId, recordingPath, rsp);
            // As with stopping, success needs both the return value and the response slot to be
            // non-negative. On failure, no memo row is written and code 20 is not sent.
            recording = res >= 0 && rsp[0] >= 0;

            if (recordingPath != null && recording) {
                VipDatabase db = VipDatabase.getInstance(context);
                String name = recordName;
                String path = recordingPath;
                int vipId = db.getActiveSystemId();
                if (vipId > -1) {
                    Cursor cursor = null;
                    try {
                        cursor = db.db.query("memo", null, null,
                            null, null, null, "id ASC");

                        int rows = cursor.getCount();
                        // The table is capped: with 20 or more rows, the row with the lowest id is
                        // deleted together with its file, before the new row is added. Only one
                        // row is removed per recording.
                        if (rows >= 20) {
                            cursor.moveToFirst();
                            int oldestId = cursor.getInt(cursor.getColumnIndex("id"));
                            db.db.delete("memo", "id = ?", new String[]{oldestId + ""});
                            String oldPath = cursor.getString(cursor.getColumnIndex("path"));
                            File oldFile = new File(oldPath);
                            if (oldFile.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                oldFile.delete();
                            }
                        }

                        // Duration starts at 0 and isRead at false. stopRecording() later fills in
                        // the real length using the timestamp stored here.
                        ContentValues values = new ContentValues();
                        values.put("vip_id", vipId);
                        values.put("name", name);
                        values.put("path", path);
                        values.put("timestamp", timeStamp);
                        values.put("duration", 0);
                        values.put("isRead", false);
                        db.db.replace("memo", null, values);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                eventProxy.dispatch(new CallCommand(domainId, unitId, slotId, 20));
            }
        }
    }

    /**
     * Collects every constructor input. callInfo and host must be set before build().
     * callDirection becomes the presenter's recordSlot.
     */
    public static class Builder {
        public FsmStateMessage callInfo;
        public ArrayList<OpenDoorAction> doorActions;
        public ArrayList<OpenDoorEntry> doorSources;
        public Context context;
        public AppContext host;
        public int callType;
        public AudioCallback audioConfig;
        public int callDirection;
        public String recordName;
        public AudioManager audioManager;
        public AudioSettings callAudioSettings;

        public CallPresenter build() {
            return new CallPresenter(this);
        }

        public void setCallInfo(FsmStateMessage callInfo) {
            this.callInfo = callInfo;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public void setCallType(int callType) {
            this.callType = callType;
        }

        public void setCallDirection(int callDirection) {
            this.callDirection = callDirection;
        }

        public void setAudioManager(AudioManager audioManager) {
            this.audioManager = audioManager;
        }

        public void setDoorActions(ArrayList<OpenDoorAction> doorActions) {
            this.doorActions = doorActions;
        }

        public void setDoorSources(ArrayList<OpenDoorEntry> doorSources) {
            this.doorSources = doorSources;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        /**
         * Sets host. host provides the event bus and the VIP engine used throughout the presenter.
         */
        public void setCallHandler(AppContext host) {
            this.host = host;
        }

        /**
         * Sets the audio callback passed to both the AudioController and the VideoPlayer.
         */
        public void setCallConfig(AudioCallback audioConfig) {
            this.audioConfig = audioConfig;
        }

        public void setAudioSettings(AudioSettings callAudioSettings) {
            this.callAudioSettings = callAudioSettings;
        }
    }

}

// Stand-in for the intercom engine's native library behind VipComelitEngine (which can't be had): a Robolectric
// shadow of its native methods, handing each to the stand-in device (IntercomDevice).
package stubs.intercom;

import com.bratetix.vipcomelit.VipComelitEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Registered in robolectric.properties (shadows=..., with com.bratetix.vipcomelit among the instrumented
 * packages). Media calls take the call's FSM id first, as the app's AudioCallback passes it.
 */
@Implements(VipComelitEngine.class)
public class ShadowVipComelitEngine {

    private static IntercomDevice device() {
        return IntercomDevice.get();
    }

    @Implementation
    protected static void initLibrary(int debugMode) {
    }

    @Implementation
    protected int init(String address, String netmask, int jsonPort, boolean logging) {
        return device().init(jsonPort);
    }

    @Implementation
    protected void start() {
        device().start();
    }

    @Implementation
    protected boolean isEngineAlive() {
        return device().isAlive();
    }

    @Implementation
    protected int stop() {
        device().stop();
        return 0;
    }

    @Implementation
    protected void destroyInstance() {
    }

    @Implementation
    protected void getLibraryStatus() {
        device().libraryStatus();
    }

    @Implementation
    protected int createSystem() {
        return device().createSystem();
    }

    @Implementation
    protected int createViperSystem(String address, int tcpPort, int udpPort, int mode) {
        return device().createViperSystem(address, tcpPort);
    }

    @Implementation
    protected int removeSystem(int systemId) {
        return 0;
    }

    @Implementation
    protected int sysViperOpenChannel(int systemId, int channelId) {
        device().openChannel(systemId, channelId);
        return 0;
    }

    @Implementation
    protected int sysViperSendOnChannel(int systemId, int channelId, String message) {
        return device().sendOnChannel(systemId, channelId, message);
    }

    @Implementation
    protected int sysCreateVipUnit(int systemId, String aptAddress, String aptSubAddress, int interfaceNumber, int port) {
        return device().createVipUnit(systemId, aptAddress, aptSubAddress);
    }

    @Implementation
    protected int sysCreateRtspUnit(int systemId, int streams) {
        return device().createRtspUnit();
    }

    @Implementation
    protected int sysRemoveRtspUnit(int systemId, int unitId) {
        return 0;
    }

    @Implementation
    protected int sysRtspStopUnit(int systemId, int unitId) {
        return 0;
    }

    @Implementation
    protected int sysVipSetCallTimeParam(int systemId, int unitId, int type, int seconds) {
        return 0;
    }

    @Implementation
    protected int sysRtspSetCallTimeParam(int systemId, int unitId, int callId, int seconds) {
        return 0;
    }

    @Implementation
    protected int sysVipSetUnitMaxRtpPayloadSize(int systemId, int unitId, int size) {
        return 0;
    }

    @Implementation
    protected int sysVipSetBitrate(int systemId, int unitId, boolean use, int bitrate) {
        return 0;
    }

    @Implementation
    protected int sysVipSetDivertCall(int systemId, int unitId, String number, boolean enable, boolean instantly,
                                      int mode, boolean keepAlive) {
        return 0;
    }

    @Implementation
    protected int sysVipSetRtpMaxVideoResolution(int systemId, int unitId, int callId, int width, int height) {
        return 0;
    }

    @Implementation
    protected int sysVipSetRtpPrefVideoResolution(int systemId, int unitId, int width, int height) {
        return 0;
    }

    @Implementation
    protected int sysVipSetCallNumberRestriction(int systemId, int unitId, int minLength, int maxLength, int special) {
        return 0;
    }

    @Implementation
    protected int setUseEchoCanceller(boolean use) {
        return 0;
    }

    @Implementation
    protected int setDelayEchoCanceller(int delay) {
        return 0;
    }

    @Implementation
    protected int setLevelEchoCanceller(int level) {
        return 0;
    }

    @Implementation
    protected void setAudioShiftVolume(float in, float out) {
    }

    @Implementation
    protected void setAudioEncodeDecode(boolean speaker, boolean video, boolean overTheAir) {
    }

    @Implementation
    protected int sysVipSendOpenDoorCmd(int systemId, int unitId, String address, int[] doorIds, int delay) {
        return device().openDoor(systemId, unitId, address, doorIds[0]);
    }

    @Implementation
    protected int sysVipSendActuatorCmd(int systemId, int unitId, String address, int module, int output, int timeout) {
        return device().actuate(systemId, unitId, address, module, output);
    }

    @Implementation
    protected int sysVipStartOutgoingCall(int systemId, int unitId, String address, String subAddress, int callTypes,
                                          int kind) {
        return device().call(systemId, unitId, address, subAddress);
    }

    @Implementation
    protected int sysVipAnswerCall(int systemId, int unitId, int callId) {
        return device().answer(callId);
    }

    @Implementation
    protected int sysVipReleaseCall(int systemId, int unitId, int callId) {
        return device().release(callId);
    }

    @Implementation
    protected int sysVipRequestVideo(int systemId, int unitId, int callId) {
        return 0;
    }

    @Implementation
    protected int sysVipSendOpenDoorCmdOnCall(int systemId, int unitId, int callId, int[] doorIds, int delay) {
        return device().openDoorOnCall(callId, doorIds[0]);
    }

    @Implementation
    protected int sysRtspStartCall(int systemId, int unitId, String url, String user, String password) {
        return device().startRtsp(systemId, unitId, url, user, password);
    }

    @Implementation
    protected int sysRtspStopCall(int systemId, int unitId, int callId) {
        return device().release(callId);
    }

    @Implementation
    protected boolean sysIsOnSource(int systemId, int unitId, int callId, int stream, int[] source, int sourceId, int timeout) {
        return device().onSource(callId, stream, timeout);
    }

    @Implementation
    protected short[] sysGetAudioPck(int callId, int type, int unitId, int format, int[] sequence, int[] timestamp, int[] status) {
        return device().audioPacket(callId, sequence, timestamp, status);
    }

    @Implementation
    protected void sysSendAudioPck(int callId, int type, int unitId, int format, short[] samples, int length, int volume, int[] out) {
        device().audioFromApartment(samples, length);
    }

    @Implementation
    protected int sysGetStreamInfo(int callId, int type, int unitId, int format, int[] width, int[] height, int[] bitrate, int[] fps) {
        return device().streamInfo(callId, width, height, bitrate, fps);
    }

    @Implementation
    protected byte[] sysGetVideoFrame2(int callId, int type, int unitId, int format, int[] width, int[] height, int[] timestamp,
                                       int[] frameType) {
        return device().picture(callId, width, height);
    }

    @Implementation
    protected byte[] sysGetVideoFrame(int callId, int type, int unitId, int format, int[] width, int[] height, int[] timestamp,
                                      int[] frameType, boolean keyFramesOnly) {
        // the stand-in has no H.264 encoder: only the decoded (software) picture is offered
        return null;
    }

    @Implementation
    protected int requestVideoKeyFrameGeneration(int systemId, int unitId, int callId) {
        return 0;
    }

    @Implementation
    protected int sysStartRecording(int systemId, int unitType, int unitId, int callId, String path, int[] status) {
        return device().startRecording(path, status);
    }

    @Implementation
    protected int sysStopRecording(int systemId, int unitType, int unitId, int callId, int[] duration) {
        duration[0] = 0;
        return 0;
    }
}

/*
 * Declares the calls a native media engine exposes: system and instance lifecycle, RTSP units and
 * calls, video, audio and stream-info exchange, recording and key-frame requests. EngineStartTask
 * calls init and then calls start only when init returns zero or more.
 * EngineConnection.requestStop calls isEngineAlive, calls stop only when the engine is alive, then
 * calls destroyInstance.
 */
package engine;

public interface EngineApi {
    public int createSystem();
    /**
     * EngineStartTask fills these with its chosen IPv4 address, a dotted netmask, the local port
     * of the handler's server socket and its enabled flag.
     */
    public int init(String ipv4Address, String netMask, int serverPort, boolean logging);
    public void getLibraryStatus();
    public boolean isEngineAlive();
    public void start();
    /**
     * Called only while isEngineAlive reports true. destroyInstance follows it, or runs alone when
     * the engine was not alive.
     */
    public int stop();
    public void destroyInstance();
    public int removeSystem(int systemId);

    // RTSP
    public int sysCreateRtspUnit(int systemId, int unitTypeId);
    public int sysRemoveRtspUnit(int systemId, int unitId);
    public int sysRtspStartCall(int systemId, int unitId,
                                String cUri, String cUser, String cPasswd);
    public int sysRtspStopCall(int systemId, int unitId, int callId);
    public int sysRtspSetCallTimeParam(int systemId, int unitId,
                                        int callId, int time);
    public int sysRtspStopUnit(int systemId, int unitId);

    public boolean sysIsOnSource(int systemId, int unitId,
                                 int callId, int streamId, int[] source,
                                 int sourceId, int timeout);

    // Media
    public byte[] sysGetVideoFrame(int systemId, int callId, int cChan,
                                   int iType, int[] outWidth, int[] outHeight,
                                   int[] outTimeStamp, int[] outFrameType, boolean skipIfNotKeyFrame);
    /**
     * The int[] parameters let an implementation write extra values back for the caller alongside
     * the returned array, because the caller keeps the same array references.
     */
    public byte[] sysGetVideoFrame2(int systemId, int callId, int cChan,
                                    int iType, int[] outWidth, int[] outHeight,
                                    int[] outTimeStamp, int[] outFrameType);
    public short[] sysGetAudioPck(int systemId, int callId, int cChan,
                                  int plen, int[] iLen, int[] assemblyOrder,
                                  int[] status);
    public void sysSendAudioPck(int systemId, int callId, int cChan,
                                int len, short[] audioBuf, int filledLen,
                                int volumeAlert, int[] outTimeStamp);
    public int sysGetStreamInfo(int systemId, int callId, int cChan,
                                 int size, int[] outWidth, int[] outHeight, int[] outBitRate,
                                 int[] outFrameRate);

    // Recording
    public int sysStartRecording(int systemId, int callId, int cChan,
                                 int flags, String cPath, int[] pStatus);
    public int sysStopRecording(int systemId, int callId, int cChan,
                                int pStatus, int[] timeCount);

    // Codec
    public int requestVideoKeyFrameGeneration(int systemId, int unitId, int callId);

}

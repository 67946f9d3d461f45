package stream;

import app.context.AppContext;
import app.video.RawFrame;
import app.video.StreamInfo;
import codes.ActionCodes;

/**
 * The media of one call on the engine: the audio packets going both ways and the video coming in.
 * sessionId, channelId and streamId are the call's system, unit and call (FSM) ids; streamType the
 * unit type (1 apartment unit, 4 RTSP unit). Audio is PCM 16 bit mono at 8 kHz.
 */
public class AudioCallback {
    public final AppContext connection;
    public final int sessionId;
    public final int channelId;
    public final int streamId;
    public final int streamType;
    public final int channel;
    public final int format = 0;

    public AudioCallback(int systemId, int streamType, int unitId, int fsmId, AppContext connection) {
        this.connection = connection;
        this.sessionId = systemId;
        this.channelId = unitId;
        this.streamId = fsmId;
        this.streamType = streamType;
        this.channel = unitId;
    }

    /** Whether the call's stream (1 from the peer, 2 to the peer) carries media, waiting up to timeoutMs. */
    public boolean isReady(int stream, int timeoutMs) {
        return connection.engine.sysIsOnSource(sessionId, channelId, streamId, stream, new int[1], 0, timeoutMs);
    }

    public boolean waitForData(int stream, int timeoutMs) {
        return isReady(stream, timeoutMs);
    }

    /** Sends one packet of microphone audio to the peer. */
    public void deliver(short[] samples, int length) {
        connection.engine.sysSendAudioPck(streamId, ActionCodes.codeOf(streamType), channel, format, samples, length, 0, new int[1]);
    }

    /** Size, frame rate and codec of the incoming video, or null before the engine knows them. */
    public StreamInfo readStreamInfo() {
        int[] width = new int[1], height = new int[1], bitrate = new int[1], fps = new int[1];
        int codec = connection.engine.sysGetStreamInfo(streamId, ActionCodes.codeOf(streamType), channel, format, width, height, bitrate, fps);
        return codec < 0 ? null : new StreamInfo(width[0], height[0], fps[0], codec);
    }

    /** Next video frame: RGB 565 pixels when software is set, else the coded frame; null when none. */
    public RawFrame readFrame(boolean software) {
        int[] width = new int[1], height = new int[1], timestamp = new int[1], frameType = new int[1];
        byte[] data = software
                ? connection.engine.sysGetVideoFrame2(streamId, ActionCodes.codeOf(streamType), channel, format, width, height, timestamp, frameType)
                : connection.engine.sysGetVideoFrame(streamId, ActionCodes.codeOf(streamType), channel, format, width, height, timestamp, frameType, false);
        return data == null ? null : new RawFrame(data, width[0], height[0], data.length);
    }
}

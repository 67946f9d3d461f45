/*
 * Serializable holder of one call's identifier, peer direction info and whether video and audio
 * are enabled; every field is final and set once in the constructor.
 */
package app.call2;

import java.io.Serializable;

import app.call.CallDirection;

public final class CallParams implements Serializable {

    public final String identifier;
    public final CallDirection peerInfo;
    public final boolean videoEnabled;
    public final boolean audioEnabled;

    public CallParams(String identifier, CallDirection peerInfo, boolean videoEnabled, boolean audioEnabled) {
        this.identifier = identifier;
        this.peerInfo = peerInfo;
        this.videoEnabled = videoEnabled;
        this.audioEnabled = audioEnabled;
    }
}

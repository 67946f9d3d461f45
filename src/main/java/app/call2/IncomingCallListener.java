/*
 * Callback for an incoming call invite, carrying the call identifier, peer info, capability flags
 * and whether the peer is a video source.
 */
package app.call2;

import java.util.LinkedList;

import app.call.CallDirection;
import app.call.CallFlag;

public interface IncomingCallListener {
  void onCallInvite(String callIdentifier, CallDirection peerInfo, LinkedList<CallFlag> capabilities,
    boolean isVideoSource);
}

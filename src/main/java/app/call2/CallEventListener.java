/*
 * Callback interface for call events: the first frame, release with a reason, pause and resume,
 * door, mic and answer toggles, recording start and stop, virtual buttons, and peer capabilities.
 * CallService wraps it in a CallEventCallback registered for message type 2.
 */
package app.call2;

import app.call.CallRole;

public interface CallEventListener {

  void onCallFirstFrame();

  void onCallRelease(CallReleaseReason reason);

  void onCallPause();

  void onCallResume();

  void onCallOpenDoor();

  void onCallToggleMic();

  void onCallEnd();

  void onCallToggleAnswer();

  void onCallStartRec();

  void onCallStopRec(String recordingId);

  void onCallRequestVideo();

  void onCallVirtualButton1();

  void onCallVirtualButton2();

  void onCallCapabilityAudio();

  void onCallCapabilityVideo();

  void onCallCapabilityPeerType(CallRole peerType);

  void onCallCapabilityDoor();
}

/*
 * Turns each CallCommand into one call on the CallEventListener, chosen by the command's action
 * code. Objects of any other type are ignored, and so is every object when the listener is null.
 */
package app.callback;

import app.call.CallRole;
import app.call2.CallEventListener;
import app.call2.CallReleaseReason;
import callevent.CallCommand;

/**
 * Tells the call screen what happened in the call (message 2 carries the call's CallCommand; see
 * its action codes).
 */
public class CallEventCallback implements MessageCallback {
    public final CallEventListener listener;

    public CallEventCallback(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(Object obj) {
        if (listener == null || !(obj instanceof CallCommand)) {
            return;
        }
        CallCommand command = (CallCommand) obj;
        int action = command.action;
        // Codes 9 to 17 map in order onto CallReleaseReason: 9 gives its first constant and 12 its
        // fourth. The enum needs at least nine constants, or a code past its end throws
        // ArrayIndexOutOfBoundsException.
        if (action >= 9 && action <= 17) {
            listener.onCallRelease(CallReleaseReason.values()[action - 9]);
            return;
        }
        switch (action) {
            case 1: listener.onCallPause(); break;
            case 2: listener.onCallResume(); break;
            case 3: listener.onCallEnd(); break;
            case 4: listener.onCallCapabilityAudio(); break;
            case 5: listener.onCallCapabilityDoor(); break;
            case 6: listener.onCallCapabilityVideo(); break;
            // extra must hold a CallRole for code 7 and a String for code 21; any other type
            // throws ClassCastException.
            case 7: listener.onCallCapabilityPeerType((CallRole) command.extra); break;
            case 8: listener.onCallToggleAnswer(); break;
            case 18: listener.onCallRequestVideo(); break;
            case 19: listener.onCallOpenDoor(); break;
            case 20: listener.onCallStartRec(); break;
            case 21: listener.onCallStopRec((String) command.extra); break;
            case 22: listener.onCallToggleMic(); break;
            case 23: listener.onCallVirtualButton1(); break;
            case 24: listener.onCallVirtualButton2(); break;
            // Codes 0, 25 and above, and negative codes do nothing.
            default: break;
        }
    }
}

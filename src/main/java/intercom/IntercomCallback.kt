package intercom

import app.call2.KeyValue
import dialog.DialogResultListener

/**
 * What the intercom tells the screen that started it: the connection, the entrance units to pick
 * from for a test call, the outcome of a gate command and of a call.
 */
interface IntercomCallback {
    fun onConnecting()

    fun onConnected()

    fun onConnectionError()

    fun onDisconnected()

    fun onSelectExternalUnit(list: List<KeyValue>, listener: DialogResultListener?)

    fun onCallStarted()

    fun onCallEnded()

    /** The gate (or parcel box) command went through. */
    fun onGateOpened() {}

    /** The configuration has no such gate. */
    fun onNotConfigured() {}
}

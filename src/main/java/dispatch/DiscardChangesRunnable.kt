package dispatch

import devicedialog.RoomDeviceDialog

/**
 * Closes the room device picker without reporting its picks.
 */
class DiscardChangesRunnable(private val dialog: RoomDeviceDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}

/*
 * Disconnect callback for the aircon setup screen; it only writes a debug log line.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice

class DeviceDisconnectedHandler(private val fragment: AirconSetupFragment) :
    (BluetoothDevice) -> Unit {
    override fun invoke(device: BluetoothDevice) {
        fragment.logger.debug { "Device disconnected" }
    }
}

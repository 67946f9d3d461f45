/*
 * When GATT connects on the aircon setup screen, it logs the device name and runs DispatchRunnable
 * with the gatt and fragment on the UI thread.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothGatt
import app.dispatch.DispatchRunnable

class GattConnectedHandler(private val fragment: AirconSetupFragment) : (BluetoothGatt) -> Unit {
    override fun invoke(gatt: BluetoothGatt) {
        fragment.logger.debug { "Device connected successfully ${gatt.device.name}." }
        fragment.requireActivity().runOnUiThread(DispatchRunnable(gatt, fragment))
    }
}

/*
 * On disconnect from the network settings device, the fragment releases its characteristics and
 * logs, then the UI thread runs DeviceNetworkSettingsRunnable with the value 4.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice
import app.ui.wiring.DeviceNetworkSettingsRunnable

class DeviceNetworkDisconnectHandler(private val fragment: DeviceNetworkSettingsFragment) : (BluetoothDevice) -> Unit {
    override fun invoke(device: BluetoothDevice) {
        fragment.releaseCharacteristics()
        fragment.logger.debug { "Device Disconnected" }
        fragment.requireActivity().runOnUiThread(DeviceNetworkSettingsRunnable(fragment, 4))
    }
}

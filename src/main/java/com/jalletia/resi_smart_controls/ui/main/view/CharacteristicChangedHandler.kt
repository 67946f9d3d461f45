/*
 * Handles a characteristic read for the network settings screen: the raw bytes go through
 * NotificationHelper.xorBytes keyed by the connected device's name, and the result is parsed as a
 * JSON object. Any primary SSID and password are handed to the fragment on the UI thread, tagged 0
 * and 1, while secondary fields are only logged. As a function type, it plugs in wherever a
 * (device, characteristic) callback is expected.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import session.NotificationHelper
import app.ui.wiring.DeviceNetworkSettingsRunnable
import app.ui.wiring.SsidPasswordTextRunnable

class CharacteristicChangedHandler(private val fragment: DeviceNetworkSettingsFragment): (BluetoothDevice, BluetoothGattCharacteristic) -> Unit {
    override fun invoke(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) {
        fragment.logger.debug { "Read from ${characteristic.uuid}" }
        val data = characteristic.value

        // Skipped without a device, whose name is the key, or when there are no bytes.
        if(fragment.device != null && data != null && data.isNotEmpty()) {

            val key = fragment.device!!.name
            val xorBytes = NotificationHelper.xorBytes(
                key,
                data,
                data.size
            )

            // Decoded with the platform default charset; text that is not a JSON object makes Gson
            // throw, and the catch below prints the trace.
            val result = String(xorBytes)

            try {

                val jsonObject = Gson().fromJson(result, JsonObject::class.java)

                if(jsonObject.has("ssidPrim")) {
                    val value = jsonObject.get("ssidPrim").asString
                    fragment.logger.debug { "Primary SSID: $value" }
                    fragment.requireActivity().runOnUiThread(SsidPasswordTextRunnable(fragment, value, 0))
                }

                if(jsonObject.has("pwPrim")) {
                    val value = jsonObject.get("pwPrim").asString
                    fragment.logger.debug { "Primary Password: ***" }
                    fragment.requireActivity().runOnUiThread(SsidPasswordTextRunnable(fragment, value, 1))
                }

                if(jsonObject.has("ssidSec")) {
                    val value = jsonObject.get("ssidSec").asString
                    fragment.logger.debug { "Secondary SSID: $value" }
                }

                if(jsonObject.has("pwSec")) {
                    jsonObject.get("pwSec").asString
                    fragment.logger.debug { "Secondary Password: ***" }
                }

                // Posted last, after the field runnables.
                fragment.requireActivity().runOnUiThread(DeviceNetworkSettingsRunnable(fragment, 5))

            }
            catch (e: JsonParseException) {
                e.printStackTrace()
            }
        }
    }
}

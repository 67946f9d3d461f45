package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

/** The callbacks a screen hands to the connection manager; each one it leaves null is skipped. */
class ConnectionEventListener {
    /** A connection is up and its services are discovered. */
    var onGattConnected: ((BluetoothGatt) -> Unit)? = null
    var onDisconnected: ((BluetoothDevice) -> Unit)? = null
    /** A characteristic's value was read or notified. */
    var characteristicChangedHandler: ((BluetoothDevice, BluetoothGattCharacteristic) -> Unit)? = null

    /** The same callback as [onDisconnected], under the name some screens use. */
    var disconnectHandler: ((BluetoothDevice) -> Unit)?
        get() = onDisconnected
        set(value) {
            onDisconnected = value
        }
}

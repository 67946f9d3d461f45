package ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import java.util.UUID

/** One GATT operation; the connection manager runs them one at a time, in the order enqueued. */
sealed class BleOperationType {
    abstract val device: BluetoothDevice
}

/** Connects to [device]; the services are discovered before the listeners hear of it. */
data class Connect(override val device: BluetoothDevice, val context: Context) : BleOperationType()

/** Closes the connection to [device]. */
data class Disconnect(override val device: BluetoothDevice) : BleOperationType()

/** Reads the characteristic [characteristicUuid]; its value reaches characteristicChangedHandler. */
data class ReadCharacteristicRequest(
    override val device: BluetoothDevice,
    val characteristicUuid: UUID
) : BleOperationType()

/** Writes [payload] to the characteristic [characteristicUuid] with the given write type. */
class WriteCharacteristicRequest(
    override val device: BluetoothDevice,
    val characteristicUuid: UUID,
    val writeType: Int,
    val payload: ByteArray
) : BleOperationType()

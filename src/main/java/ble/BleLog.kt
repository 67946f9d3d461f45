package ble

import mu.KLogger
import mu.KotlinLogging

/** The Bluetooth layer's logger. */
object BleLog {
    @JvmField
    val logger: KLogger = KotlinLogging.logger("BLE")
}

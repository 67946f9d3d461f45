package listeners

/**
 * Told when the room device picker is confirmed; the picks themselves travel as the devices'
 * checked flags.
 */
fun interface DeviceSelectionListener {
    fun onDeviceSelected(selection: String)
}

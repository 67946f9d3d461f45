package callback

/** Receives the text typed into an input dialog when OK is pressed. */
fun interface DeviceSelectionCallback {
    fun onSelected(input: String)
}

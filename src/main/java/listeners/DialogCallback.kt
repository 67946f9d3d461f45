package listeners

/** Receives the text of an input dialog (MessageDialogFragment.setDialogCallback). */
interface DialogCallback {
    fun callback(input: String)
}

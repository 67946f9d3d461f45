package app.ui.callback

/** The action behind the app bar's right-hand button. */
fun interface MenuAction {
    fun onAction()
}

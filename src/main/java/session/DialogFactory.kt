package session

import androidx.biometric.u_2
import dialog.MessageDialogFragment

class DialogFactory {
  companion object DialogBuilder {
    /**
     * Every argument except desc is optional; setCancelable defaults to false.
     */
    fun createDialog(
      title: String?,
      desc: String,
      isHtml: Boolean = false,
      hint: String? = null,
      oldValue: String? = null,
      okText: String? = null,
      cancelText: String? = null,
      okAction: Runnable? = null,
      cancelAction: Runnable? = null,
      setCancelable: Boolean = false,
    ) = MessageDialogFragment().apply {
      // Keys must match those MessageDialogFragment reads; null titles, hints and button texts are
      // stored as null.
      arguments = u_2.a(
          Pair("BUNDLE_ARGS_DIALOG_TITLE", title),
          Pair("BUNDLE_ARGS_DIALOG_ERROR_MSG", desc),
          Pair("BUNDLE_ARGS_DIALOG_IS_HTML_MESSAGE", isHtml),
          Pair("BUNDLE_ARGS_DIALOG_HINT", hint),
          Pair("BUNDLE_ARGS_DIALOG_OLD_VALUE", oldValue),
          Pair("BUNDLE_ARGS_DIALOG_OK", okText),
          Pair("BUNDLE_ARGS_DIALOG_CANCELABLE", setCancelable),
          Pair("BUNDLE_ARGS_DIALOG_CANCEL", cancelText)
      )
      // A null action falls back to DismissDialogListener; otherwise DismissAndRunListener wraps
      // the action.
      okListener = if (okAction != null) DismissAndRunListener(this, okAction) else DismissDialogListener(this)
      cancelListener = if (cancelAction != null) DismissAndRunListener(this, cancelAction) else DismissDialogListener(this)
    }
  }
}

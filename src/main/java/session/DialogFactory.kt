package session

import androidx.core.os.bundleOf
import dialog.MessageDialogFragment

class DialogFactory {
  companion object DialogBuilder {
    /** Kotlin callers reach the builder as DialogFactory.instance too. */
    val instance: DialogBuilder get() = this

    /**
     * Every argument except the message is optional; setCancelable defaults to false. The callers
     * name the same things in several ways: message = desc/body/bodyText/description, the OK
     * button's text and action = okText/positive.../neutral..., the cancel button's =
     * cancelText/negative..., cancelable = setCancelable/isCancelable, the input's old value =
     * oldValue/inputText.
     */
    @JvmStatic
    @JvmOverloads
    fun createDialog(
      title: String?,
      desc: String? = null,
      isHtml: Boolean = false,
      hint: String? = null,
      oldValue: String? = null,
      okText: String? = null,
      cancelText: String? = null,
      okAction: Runnable? = null,
      cancelAction: Runnable? = null,
      setCancelable: Boolean = false,
      message: String? = null, body: String? = null, bodyText: String? = null, description: String? = null,
      positiveButton: String? = null, positiveButtonText: String? = null, positiveBtnText: String? = null,
      positiveBtnTxt: String? = null, positiveText: String? = null, positiveTitle: String? = null,
      btnText: String? = null, neutralBtnStr: String? = null,
      negativeButton: String? = null, negativeButtonText: String? = null, negativeBtnText: String? = null,
      negativeText: String? = null, negativeBtnStr: String? = null, negativeActionLabel: String? = null,
      positiveAction: Runnable? = null, onPositiveClick: Runnable? = null, okClick: Runnable? = null,
      neutralAction: Runnable? = null,
      negativeAction: Runnable? = null, negCallBack: Runnable? = null, onNegativeAction: Runnable? = null,
      cancelable: Boolean = false, isCancelable: Boolean = false,
      inputText: String? = null,
    ): MessageDialogFragment = MessageDialogFragment().apply {
      val ok = okAction ?: positiveAction ?: onPositiveClick ?: okClick ?: neutralAction
      val cancel = cancelAction ?: negativeAction ?: negCallBack ?: onNegativeAction
      // Keys must match those MessageDialogFragment reads; null titles, hints and button texts are
      // stored as null.
      arguments = bundleOf(
          Pair("BUNDLE_ARGS_DIALOG_TITLE", title),
          Pair("BUNDLE_ARGS_DIALOG_ERROR_MSG", desc ?: message ?: body ?: bodyText ?: description ?: ""),
          Pair("BUNDLE_ARGS_DIALOG_IS_HTML_MESSAGE", isHtml),
          Pair("BUNDLE_ARGS_DIALOG_HINT", hint),
          Pair("BUNDLE_ARGS_DIALOG_OLD_VALUE", oldValue ?: inputText),
          Pair("BUNDLE_ARGS_DIALOG_OK", okText ?: positiveButton ?: positiveButtonText ?: positiveBtnText
              ?: positiveBtnTxt ?: positiveText ?: positiveTitle ?: btnText ?: neutralBtnStr),
          Pair("BUNDLE_ARGS_DIALOG_CANCELABLE", setCancelable || cancelable || isCancelable),
          Pair("BUNDLE_ARGS_DIALOG_CANCEL", cancelText ?: negativeButton ?: negativeButtonText ?: negativeBtnText
              ?: negativeText ?: negativeBtnStr ?: negativeActionLabel)
      )
      // A null action falls back to DismissDialogListener; otherwise DismissAndRunListener wraps
      // the action.
      okListener = if (ok != null) DismissAndRunListener(this, ok, 0) else DismissDialogListener(this, 0)
      cancelListener = if (cancel != null) DismissAndRunListener(this, cancel, 0) else DismissDialogListener(this, 0)
    }

    /** The short form: title, message, cancel text, OK text, cancel action and the OK action last. */
    fun createDialog(title: String?, message: String?, cancelText: String?, okText: String?, cancelAction: Runnable?,
                     okAction: Runnable): MessageDialogFragment =
      // desc= picks the long form; with the same names this form would call itself.
      createDialog(title, desc = message, okText = okText, cancelText = cancelText, okAction = okAction,
          cancelAction = cancelAction)
  }
}

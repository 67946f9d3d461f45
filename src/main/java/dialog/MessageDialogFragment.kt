/*
 * Shows a configurable message dialog whose title, body, button labels, cancelability and optional
 * text input all come from its arguments bundle. onCreateView inflates the layout, builds the
 * binding, reads the bundle, and shows or hides the OK button, Cancel button, divider and input
 * field depending on which labels are present and whether messageCallback is set. onClick then
 * routes an OK tap to messageCallback with the typed text, otherwise to okListener, otherwise
 * dismisses. A Cancel tap goes to cancelListener, or dismisses when there is none.
 */
package dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import callback.DeviceSelectionCallback
import databinding.DialogMessageBinding
import com.jalletia.residential.othctablet.R
import listeners.DialogCallback

class MessageDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Assigned only in onCreateView, so calling showError or onClick before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogMessageBinding
    var messageCallback: DeviceSelectionCallback? = null
    var okListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null
    var hint: String? = null
    var oldValue: String? = null
    /** Turns the dialog into an input dialog: OK hands the typed text to [callback]. */
    fun setDialogCallback(callback: DialogCallback) {
        // Besides forwarding the input text, a non-null messageCallback is what makes onCreateView
        // show the input field.
        messageCallback = DeviceSelectionCallback { callback.callback(it) }
    }

    fun showError(msg:String){
        // An OK tap with messageCallback set does not dismiss, so a caller can check the text and
        // flag it here while the dialog stays open.
        viewBinding.etInputText.setError(msg)
    }
    override fun onClick(v: View) {
        when (v) {
            // messageCallback wins over okListener, and neither of those paths calls dismiss, so
            // the receiver must close the dialog itself.
            viewBinding.tvOk -> {
                if (messageCallback != null) {
                    messageCallback?.onSelected(viewBinding.etInputText.text.toString())
                } else if(okListener!=null) {
                    okListener?.onClick(v)
                } else {
                    dismiss()
                }
            }
            viewBinding.tvCancel->{
                // As with OK, a supplied listener replaces the default dismiss.
                if(cancelListener!=null) {
                    cancelListener?.onClick(v)
                }else{
                    dismiss()
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // These stay null or false when arguments is null; in that case the whole block below is
        // skipped and the layout keeps its default texts and visibilities.
        var title: String? = null
        var errorMsg: String? = null
        var isHtmlMessage: Boolean = false
        var okText: String? = null
        var cancelText :String?=null

        val view: View = inflater.inflate(R.layout.dialog_message, container, false)

        // Finds a required child view, failing the same way a generated view binding does.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnCardView = requireChild<CardView>(R.id.btnCardView)
        val etInputText = requireChild<AppCompatEditText>(R.id.et_input_text)
        val tvCancel = requireChild<TextView>(R.id.tvCancel)
        val tvMessage = requireChild<TextView>(R.id.tvMessage)
        val tvOk = requireChild<TextView>(R.id.tvOK)
        val tvTitle = requireChild<TextView>(R.id.tvTitle)
        val viewDeli = requireChild<View>(R.id.viewDeli)
        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        viewBinding = DialogMessageBinding(view as FrameLayout, btnCardView, etInputText, tvCancel, tvMessage, tvOk, tvTitle, viewDeli)

        arguments?.let { bundle ->
            title = bundle.getString("BUNDLE_ARGS_DIALOG_TITLE")
            errorMsg = bundle.getString("BUNDLE_ARGS_DIALOG_ERROR_MSG")
            isHtmlMessage = bundle.getBoolean("BUNDLE_ARGS_DIALOG_IS_HTML_MESSAGE")
            hint = bundle.getString("BUNDLE_ARGS_DIALOG_HINT")
            oldValue = bundle.getString("BUNDLE_ARGS_DIALOG_OLD_VALUE")

            okText = bundle.getString("BUNDLE_ARGS_DIALOG_OK")
            cancelText = bundle.getString("BUNDLE_ARGS_DIALOG_CANCEL")

            viewBinding.tvTitle.text = title
            isCancelable = bundle.getBoolean("BUNDLE_ARGS_DIALOG_CANCELABLE")

            // errorMsg!! throws NullPointerException when the message key is absent, whether or
            // not HTML is requested.
            if (isHtmlMessage) {
                // The overload taking a flags argument exists only from API 24 (N); older devices
                // fall back to the single-argument form.
                viewBinding.tvMessage.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    Html.fromHtml(errorMsg!!.toString(), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(errorMsg!!.toString())
                }
            } else {
                viewBinding.tvMessage.text = errorMsg!!
            }
            // messageCallback must be assigned before onCreateView runs, or viewBinding.etInputText stays
            // hidden.
            if (messageCallback != null) {
                AppLog.log.debug("OK Click")
                viewBinding.etInputText.visibility= View.VISIBLE
                if(!hint.isNullOrEmpty()){
                    viewBinding.etInputText.hint=hint
                }
                if(!oldValue.isNullOrEmpty()){
                    viewBinding.etInputText.setText(oldValue)
                }
                viewBinding.tvOk.setOnClickListener(this)
                viewBinding.tvOk.visibility = View.VISIBLE
                viewBinding.tvOk.text = okText

            }else{
                viewBinding.etInputText.visibility=View.GONE
            }

            // Runs after the callback branch, so an empty okText hides viewBinding.tvOk even when
            // messageCallback is set.
            if(okText.isNullOrEmpty()){
                AppLog.log.debug("Set", "No ok")
                viewBinding.tvOk.visibility = View.GONE
                viewBinding.viewDeli.visibility = View.GONE
            }else{
                AppLog.log.debug("Set", "OK Click")
                viewBinding.tvOk.setOnClickListener(this)
                viewBinding.tvOk.visibility = View.VISIBLE
                viewBinding.tvOk.text = okText
            }
            // An empty okText or cancelText hides viewBinding.viewDeli.
            if (cancelText.isNullOrEmpty()){
                AppLog.log.debug("Set", "NO Cancel")
                viewBinding.viewDeli.visibility = View.GONE
                viewBinding.tvCancel.visibility = View.GONE
            }else{
                AppLog.log.debug("Set", "Cancel Click")
                viewBinding.tvCancel.setOnClickListener(this)
                viewBinding.tvCancel.visibility = View.VISIBLE
                viewBinding.tvCancel.text = cancelText
            }
        }
        // A transparent window background leaves only the inflated layout visible; dialog!! throws
        // if the fragment has no dialog.
        dialog!!.window!!.setBackgroundDrawable ( ColorDrawable(Color.TRANSPARENT))
        // Touching outside follows the same cancelable flag as the back button.
        dialog!!.setCanceledOnTouchOutside(isCancelable)
        return viewBinding.root
    }
}

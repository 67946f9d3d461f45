/*
 * Shows a bottom-sheet list of SmartDevice items taken from the fragment arguments and hands the
 * tapped item to the listener given at construction. onCreateView inflates the layout and checks
 * each required child view in turn. It wraps them in a MainListBinding, then builds the adapter,
 * whose item clicks go through DeviceSelectionCallback. The close button only dismisses the sheet.
 */
package devicedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import automation.SmartDevice
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listeners.CategoryClickListener
import app.schedule.DeviceListAdapter
import ui.MainListBinding
import androidx.viewbinding.ViewBindings

class DeviceListDialog(val listener: CategoryClickListener) : BottomSheetDialogFragment(),
    View.OnClickListener {
    lateinit var viewBinding: MainListBinding
    private lateinit var deviceListAdapter: DeviceListAdapter
    /**
     * Starts empty and stays empty when the arguments lack the device-list key, so the adapter
     * gets an empty list rather than a null.
     */
    private var devices = ArrayList<SmartDevice>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because a DialogFragment's style must be set before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_device_list, container, false)
        // id always holds the view looked up last, so the error names the missing one
        var id = R.id.btn_close
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (closeButton != null) {
            id = R.id.dialog_bg
            val background = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (background != null) {
                id = R.id.rv_list
                val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (list != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                    if (title != null) {
                        viewBinding = MainListBinding(view as CoordinatorLayout, closeButton, background, list, title, 0)
                        val args = arguments
                        // Without arguments the view is still returned, but no adapter or click
                        // handler is attached.
                        if (args != null) {
                            devices =
                                args.getParcelableArrayList("BUNDLE_ARGS_DEVICE_LIST")
                                    ?: devices
                            // The callback holds this dialog so a tapped row can dismiss it and
                            // reach listener and viewBinding.
                            deviceListAdapter = DeviceListAdapter(DeviceSelectionCallback(this))
                            deviceListAdapter.setDevices(devices)
                            viewBinding.list.adapter = deviceListAdapter
                            viewBinding.backButton.setOnClickListener(this)
                        }
                        return viewBinding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onClick(v: View) {
        // Views are compared by identity here; any view other than the close button is ignored.
        when (v) {
            viewBinding.backButton -> dismiss()
        }
    }
}

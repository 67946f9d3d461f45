/*
 * Shows a bottom-sheet list of devices from the fragment arguments, with those already chosen
 * pre-checked. It uses a PanelBinding that adds a description and an OK text to the common list
 * views. onCreateView checks six child views in turn, builds the binding, marks matches from the
 * selected list, then attaches a RoomDeviceListAdapter. Item taps only lock the sheet against
 * cancelling, through RoomDeviceSelectionCallback. The binding's actionButton asks for
 * confirmation before discarding, and its divider reports to the listener and closes the sheet.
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
import dispatch.DiscardChangesRunnable
import listeners.DeviceSelectionListener
import app.schedule.RoomDeviceListAdapter
import session.DialogFactory
import ui.PanelBinding
import androidx.viewbinding.ViewBindings

class RoomDeviceDialog(val listener: DeviceSelectionListener) : BottomSheetDialogFragment(),
    View.OnClickListener {
    lateinit var viewBinding: PanelBinding
    private lateinit var deviceListAdapter: RoomDeviceListAdapter
    /**
     * Empty by default; the list from the arguments replaces it, or it stays empty when that key
     * is absent.
     */
    private var devices = ArrayList<SmartDevice>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog exists, since a DialogFragment reads its style when creating the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_room_device_list, container, false)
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
                        id = R.id.tv_desc
                        val description = ViewBindings.findChildViewById<TextView>(view, id)
                        if (description != null) {
                            id = R.id.tv_ok
                            val okText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (okText != null) {
                                viewBinding = PanelBinding(
                                    view as CoordinatorLayout, closeButton, background, list, title, description, okText
                                )
                                val args = arguments
                                if (args != null) {
                                    devices =
                                        args.getParcelableArrayList("BUNDLE_ARGS_DEVICE_LIST")
                                            ?: devices

                                    // Null when the key is missing, in which case no device is
                                    // checked.
                                    val selectedDeviceList = args.getParcelableArrayList<SmartDevice>("BUNDLE_ARGS_SELECTED_DEVICE_LIST")
                                    // Matches by id, with a full scan of devices for each selected
                                    // entry. Example: devices with ids 1, 2, 3 and a selected list
                                    // holding id 2 leave only device 2 checked; flags already true
                                    // stay true.
                                    selectedDeviceList?.forEach { selectedDevice ->
                                        devices.forEach {
                                            if(it.id == selectedDevice.id) it.checked = true
                                        }
                                    }

                                    deviceListAdapter = RoomDeviceListAdapter(RoomDeviceSelectionCallback(this))
                                    deviceListAdapter.setDevices(devices)
                                    (viewBinding.badge as RecyclerView).adapter = deviceListAdapter
                                    deviceListAdapter.notifyDataSetChanged()
                                    // actionButton and divider are binding fields; onClick tells
                                    // them apart by identity.
                                    viewBinding.actionButton.setOnClickListener(this)
                                    viewBinding.divider.setOnClickListener(this)
                                }
                                return viewBinding.root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onClick(v: View) {
        when (v) {
            // Opens a confirmation dialog, passing a DiscardChangesRunnable that gets this dialog
            // as the positive action.
            viewBinding.actionButton -> DialogFactory.instance.createDialog(
                getString(R.string.warning),
                getString(R.string.controls_add_discard_changes_desc),
                positiveButtonText = getString(R.string.controls_add_yes_discard),
                negativeButtonText = getString(R.string.controls_add_no_stay),
                positiveAction = DiscardChangesRunnable(this)
            ).show(requireActivity().supportFragmentManager, "")

            // The listener is called before dismiss(), while this fragment is still shown.
            viewBinding.divider -> {
                listener.onDeviceSelected("")
                dismiss()
            }
        }

    }

    companion object {
        const val THEME_STYLE = 0
    }


}

/*
 * Shows each SmartDeviceGroup as a collapsible section holding its own nested list of devices.
 * onCreateViewHolder requires four children of the group layout and wraps them in a
 * FourViewBinding. GroupViewHolder.bind sets the name and count and decides which of the
 * empty-state layout, count label and nested RecyclerView are visible. It gives the nested list a
 * fresh DeviceAdapter whose events reach this adapter's DeviceEventListener through
 * SmartDeviceCallbackBridge. Taps on the count label or the whole row call onGroupItemClick with
 * the group and its position.
 */
package app.scene.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import androidx.viewbinding.ViewBindings
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartDeviceGroup
import bindings.FourViewBinding
import callbacks.DeviceEventListener

class SmartDeviceGroupAdapter(
    private val context: Context,
    private val callback: DeviceEventListener
) : ItemListAdapter<SmartDeviceGroup, SmartDeviceGroupAdapter.GroupViewHolder>() {

    /**
     * All holders share this one field, and every bind replaces it, so after several binds it
     * refers to the adapter of the most recently bound group.
     */
    private lateinit var smartDeviceAdapter: DeviceAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device_group, parent, false)
        // Each lookup records its id first, so the exception after the chain names the missing
        // child.
        var id = R.id.layout_no_devices
        val noDevicesLayout = ViewBindings.findChildViewById(view, id) as RelativeLayout?
        if (noDevicesLayout != null) {
            id = R.id.rv_devices
            val deviceRecycler = ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (deviceRecycler != null) {
                id = R.id.tv_device_count
                val deviceCount = ViewBindings.findChildViewById(view, id) as TextView?
                if (deviceCount != null) {
                    id = R.id.tv_room
                    val groupName = ViewBindings.findChildViewById(view, id) as TextView?
                    if (groupName != null) {
                        val binding = FourViewBinding(
                            view as LinearLayout,
                            noDevicesLayout,
                            deviceRecycler,
                            deviceCount,
                            groupName
                        )
                        return GroupViewHolder(binding, callback)
                    }
                }
            }
        }
        // The id still set here is the child view that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class GroupViewHolder(
        val binding: FourViewBinding,
        val callback: DeviceEventListener
    ) : ItemViewHolder<SmartDeviceGroup>(binding.root) {

        override fun bind(item: SmartDeviceGroup, position: Int) {
            val group = item
            (binding.fourthView as TextView).text = group.name
            // A single device picks the singular string; zero or several devices pick the plural
            // one, with the size as format argument.
            val text = context.getString(
                if (group.smartDevices.size == 1) {
                    R.string.controls_single_device_total
                } else {
                    R.string.controls_multiple_devices_total
                },
                group.smartDevices.size
            )
            (binding.thirdView as TextView).text = text
            // An empty group shows only the no-devices layout and hides both the count and the
            // nested list, whatever the value of expanded.
            if (group.smartDevices.isEmpty()) {
                (binding.firstView as RelativeLayout).visibility = View.VISIBLE
                (binding.thirdView as TextView).visibility = View.GONE
                (binding.secondView as RecyclerView).visibility = View.GONE
            } else {
                (binding.firstView as RelativeLayout).visibility = View.GONE
                (binding.thirdView as TextView).visibility = View.VISIBLE
                // For a non-empty group, expanded shows the nested list with a down chevron at the
                // end of the count label, and collapsed hides the list and shows a right chevron.
                // The zeros leave no drawable on the left, top and bottom.
                if (group.expanded) {
                    (binding.secondView as RecyclerView).visibility = View.VISIBLE
                    (binding.thirdView as TextView).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.system_chevron_down_22x22_4x,
                        0
                    )
                } else {
                    (binding.secondView as RecyclerView).visibility = View.GONE
                    (binding.thirdView as TextView).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.system_chevron_right_22x22_4x,
                        0
                    )
                }
            }
            (binding.thirdView as TextView).setOnClickListener { view ->
                callback.onGroupItemClick(
                    view as TextView,
                    group,
                    position
                )
            }
            // A new DeviceAdapter is made on every bind, so a recycled holder does not keep the
            // device list of the group it showed before.
            smartDeviceAdapter = DeviceAdapter(
                context,
                SmartDeviceCallbackBridge(this)
            )
            (binding.secondView as RecyclerView).adapter = smartDeviceAdapter
            // The group's devices are handed over only after the adapter is attached to the nested
            // RecyclerView.
            smartDeviceAdapter.setItems(group.smartDevices)
            binding.root.setOnClickListener { view ->
                callback.onGroupItemClick(
                    view,
                    group,
                    position
                )
            }
        }
    }
}

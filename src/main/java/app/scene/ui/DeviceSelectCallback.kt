package app.scene.ui

import android.view.View
import listeners.CategoryClickListener
import automation.SceneAction
import automation.SmartDevice

class DeviceSelectCallback(
    private val adapter: SceneActionAdapter,
    private val action: SceneAction,
    private val onDone: () -> Unit
) : CategoryClickListener {

    override fun onItemClick(view: View, item: Any, position: Int) {
        // The old id is released first. The rebind after notifyDataSetChanged adds the new id back
        // through bind.
        adapter.selectedDeviceIds.remove(action.deviceId)
        onDone()

        val item_ = item as SmartDevice
        action.vendor = item_.vendor
        action.deviceName = item_.dataObj.name
        action.deviceId = item_.id.toString()
        // An empty device type is stored as null.
        action.deviceType = item_.deviceType.takeIf { it.isNotEmpty() }
        adapter.notifyDataSetChanged()
    }
}

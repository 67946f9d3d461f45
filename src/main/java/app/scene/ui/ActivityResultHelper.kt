package app.scene.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.resources2.R
import automation.SceneAction
import devicedialog.DeviceListDialog

/**
 * The controls of one scene action row. Mode 0 asks to remove the action, mode 1 turns its command
 * from on to off or back; the four-argument form opens the device picker for the action, offering
 * the scene devices that no other action of the list uses yet.
 */
class ActivityResultHelper(
    private val holder: SceneActionAdapter.SceneActionHolder,
    private val item: SceneAction,
    private val position: Int,
    private val adapter: SceneActionAdapter,
    private val mode: Int
) : View.OnClickListener {

    constructor(adapter: SceneActionAdapter, item: SceneAction, holder: SceneActionAdapter.SceneActionHolder, position: Int) :
            this(holder, item, position, adapter, 2)

    override fun onClick(view: View) {
        when (mode) {
            0 -> holder.callback.onDeleteClick(view, item, position)
            1 -> {
                val on = adapter.context.getString(R.string.scene_on)
                item.command = if (item.command == on) adapter.context.getString(R.string.scene_off) else on
                adapter.notifyItemChanged(position)
                holder.callback.onItemChanged(view, item, position)
            }
            else -> {
                val devices = ArrayList(adapter.items2.filter { !adapter.selectedDeviceIds.contains(it.id.toString()) })
                DeviceListDialog(DeviceSelectCallback(adapter, item, CardClickAction(holder, item, position))).apply {
                    arguments = bundleOf("BUNDLE_ARGS_DEVICE_LIST" to devices)
                }.show((adapter.context as FragmentActivity).supportFragmentManager, "")
            }
        }
    }
}

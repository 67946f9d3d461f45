/*
 * Edits the ordered list of actions for one scene. Each row holds a device button, an on/off
 * button, a remove button and a 1-based action number (position 0 shows 1). onCreateViewHolder
 * looks up the child views of item_scene_action one by one into a PanelBinding and throws with the
 * first missing id. SceneActionHolder.bind fills each row and records its chosen device in
 * selectedDeviceIds, which DeviceSelectCallback changes when the device is replaced. Click
 * handling goes to ActivityResultHelper instances that get the holder, the action, the position
 * and this adapter.
 */
package app.scene.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import listeners.ItemActionListener2
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SceneAction
import automation.SmartDevice
import ui.PanelBinding

class SceneActionAdapter(
    val context: Context,
    val items2: ArrayList<SmartDevice>,
    val callback: ItemActionListener2
) : ItemListAdapter<SceneAction, SceneActionAdapter.SceneActionHolder>() {

    /**
     * These are the ids of devices already used by some action row. It is filled as rows bind, so
     * it covers only rows bound so far. The contains check keeps repeated binds from adding an id
     * twice.
     */
    var selectedDeviceIds: ArrayList<String> = ArrayList()
    var deviceItems: ArrayList<SmartDevice> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneActionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_scene_action, parent, false)
        // Views are looked up one by one; the id of the first missing one is reported
        var id = R.id.btn_device
        val deviceButton = ViewBindings.findChildViewById<TextView>(view, id)
        if (deviceButton != null) {
            id = R.id.btn_on_off
            val onOffButton = ViewBindings.findChildViewById<TextView>(view, id)
            if (onOffButton != null) {
                id = R.id.btn_remove
                val removeButton = ViewBindings.findChildViewById<ImageButton>(view, id)
                if (removeButton != null) {
                    id = R.id.switch_layout
                    val switchLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (switchLayout != null) {
                        id = R.id.title_layout
                        val titleLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (titleLayout != null) {
                            id = R.id.tv_action_no
                            val actionNo = ViewBindings.findChildViewById<TextView>(view, id)
                            if (actionNo != null) {
                                val root = view as CardView
                                val binding = PanelBinding(root, deviceButton, onOffButton, removeButton, switchLayout, titleLayout, actionNo)
                                return SceneActionHolder(binding, callback)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The holder's item view is the PanelBinding icon cast to CardView. CardClickAction passes
     * that same view to the callback.
     */
    inner class SceneActionHolder(
        val binding: PanelBinding,
        val callback: ItemActionListener2
    ) : ItemViewHolder<SceneAction>(binding.icon as CardView) {

        override fun bind(item: SceneAction, position: Int) {
            val item_ = item
            binding.subtitle.text = item_.command
            // The title starts as the select-device prompt and is replaced only when the action
            // has a device name.
            binding.title.text = context.getString(R.string.scene_select_device)

            // An empty deviceName marks an action with no device yet, and its deviceId is not
            // recorded.
            if (item_.deviceName != "") {
                binding.title.text = item_.deviceName
                if (!selectedDeviceIds.contains(item_.deviceId)) {
                    selectedDeviceIds.add(item_.deviceId)
                }
            }

            (binding.actionButton as ImageButton).setOnClickListener(ActivityResultHelper(this, item_, position, this@SceneActionAdapter, 0))
            // The last argument tells the two ActivityResultHelper uses apart: 0 for the action
            // button and 1 for the subtitle.
            binding.subtitle.setOnClickListener(ActivityResultHelper(this, item_, position, this@SceneActionAdapter, 1))
            // The title uses a different ActivityResultHelper constructor, which takes the adapter
            // first and the holder after the action.
            binding.title.setOnClickListener(ActivityResultHelper(this@SceneActionAdapter, item_, this, position))
            (binding.divider as TextView).text = context.getString(R.string.routine_action_no, (position + 1))
        }
    }
}

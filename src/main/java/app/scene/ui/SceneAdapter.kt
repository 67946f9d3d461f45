/*
 * Lists smart scenes as expandable cards. Each card shows a logo, a name, an action count and,
 * when expanded, a nested list of the scene's actions. onCreateViewHolder looks up the child views
 * of item_scene by id into a PanelBinding and throws with the first missing id's name. bind loads
 * the logo through Glide and picks the count text and chevron from the scene's data and its
 * expanded flag. It also gives each row a new SmartSceneAdapter for its actions. Expand clicks go
 * to ExpandClickListener, and the two SceneClickListener instances differ only in their last
 * argument.
 */
package app.scene.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callback.SceneCallback
import app.expand.ExpandClickListener
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartScene
import com.bumptech.glide.Glide
import ui.PanelBinding

class SceneAdapter(
    val context: Context,
    val callback: SceneCallback
) : ItemListAdapter<SmartScene, SceneAdapter.SceneHolder>() {

    /**
     * This holds the adapter made by the most recent bind call. Every bind replaces it, so it does
     * not belong to any one row. Reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smartSceneAdapter: SmartSceneAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_scene, parent, false)
        // Views are looked up one by one; the id of the first missing one is reported
        var id = R.id.btn_edit
        val editButton = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (editButton != null) {
            id = R.id.imageView
            val image = ViewBindings.findChildViewById<ImageView>(view, id)
            if (image != null) {
                id = R.id.rv_devices
                val devices = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (devices != null) {
                    id = R.id.tv_device_count
                    val deviceCount = ViewBindings.findChildViewById<TextView>(view, id)
                    if (deviceCount != null) {
                        id = R.id.tv_run_scene
                        val runScene = ViewBindings.findChildViewById<TextView>(view, id)
                        if (runScene != null) {
                            id = R.id.tv_scene_name
                            val sceneName = ViewBindings.findChildViewById<TextView>(view, id)
                            if (sceneName != null) {
                                val root = view as LinearLayout
                                val binding = PanelBinding(root, editButton, image, devices, deviceCount, runScene, sceneName)
                                return SceneHolder(binding, callback)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class SceneHolder(
        val binding: PanelBinding,
        val callback: SceneCallback
    ) : ItemViewHolder<SmartScene>(binding.root) {

        override fun bind(item: SmartScene, position: Int) {
            val item_ = item
            // Glide loads logoUrl into the icon view. Loading into a recycled target replaces the
            // earlier request for that view.
            Glide.with(context).load(item_.logoUrl).into(binding.icon as ImageView)
            (binding.divider as TextView).text = item_.name
            binding.title.text = context.getString(R.string.controls_actions_count, item_.smartSceneData?.actions?.size)
            // Null data or null actions show a count of 0. Exactly one action shows the singular
            // string, and any other size, such as 4, shows the count string.
            binding.title.text = if (item_.smartSceneData?.actions?.size == null) context.getString(R.string.controls_actions_count, 0) else if (item_.smartSceneData?.actions?.size == 1) context.getString(R.string.controls_actions_single) else context.getString(R.string.controls_actions_count, item_.smartSceneData?.actions?.size)
            // The expanded flag sets both the nested list's visibility and the chevron: down when
            // open, right when closed.
            if (item_.expanded) {
                (binding.badge as RecyclerView).visibility = View.VISIBLE
                binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.system_chevron_down_22x22_4x, 0)
            } else {
                (binding.badge as RecyclerView).visibility = View.GONE
                binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.system_chevron_right_22x22_4x, 0)
            }
            // ExpandClickListener gets the scene and this holder. bind reads only item_.expanded
            // to show the open state.
            binding.title.setOnClickListener(ExpandClickListener(item_, this))
            (binding.actionButton as ImageButton).setOnClickListener(SceneClickListener(this, item_, position, 0))
            // Each bind makes a new nested adapter, so a recycled row never keeps another scene's
            // adapter.
            smartSceneAdapter = SmartSceneAdapter()
            (binding.badge as RecyclerView).adapter = smartSceneAdapter
            // When the actions list is null, setItems is not called.
            item_.smartSceneData?.actions?.let { smartSceneAdapter.setItems(it) }
            // The last argument 1 tells this listener apart from the action button's listener,
            // which uses 0.
            binding.subtitle.setOnClickListener(SceneClickListener(this, item_, position, 1))
        }
    }
}

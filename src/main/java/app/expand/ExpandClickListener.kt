package app.expand

import android.view.View
import app.scene.ui.SceneAdapter
import automation.SmartScene

/**
 * Opens or closes a scene row's list of actions.
 */
class ExpandClickListener(
    private val scene: SmartScene,
    private val holder: SceneAdapter.SceneHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        scene.expanded = !scene.expanded
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
    }
}

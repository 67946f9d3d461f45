package app.scene.ui

import android.view.View
import automation.SmartScene

/**
 * Mode 0 opens the scene for editing, mode 1 runs it.
 */
class SceneClickListener(
    private val holder: SceneAdapter.SceneHolder,
    private val scene: SmartScene,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            holder.callback.onManageScene(view, scene, position)
        } else {
            holder.callback.onRunScene(view, scene, position)
        }
    }
}

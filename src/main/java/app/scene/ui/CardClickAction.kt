/*
 * Turns a scene-action row click into a function that passes the icon as a CardView, the action
 * and its position to the holder's callback.
 */
package app.scene.ui

import androidx.cardview.widget.CardView
import automation.SceneAction

class CardClickAction(
    private val holder: SceneActionAdapter.SceneActionHolder,
    private val item: SceneAction,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        holder.callback.onDeviceSelected(holder.binding.icon as CardView, item, position)
    }
}

package listeners

import android.view.View
import androidx.cardview.widget.CardView
import automation.SceneAction

/**
 * The actions of one scene action row: remove it, change its command, pick its device.
 */
interface ItemActionListener2 {
    fun onDeleteClick(view: View?, objects: Any?, pos: Int)

    fun onItemChanged(view: View, objects: Any, pos: Int)

    /** A device picked for the action changes the action too. */
    fun onDeviceSelected(view: CardView, item: SceneAction, position: Int) = onItemChanged(view, item, position)
}

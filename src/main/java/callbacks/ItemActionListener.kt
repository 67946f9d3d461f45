package callbacks

import android.view.View

/**
 * The actions of one routine action row: remove it, or change its on/off or time.
 */
interface ItemActionListener {
    fun onDeleteClicked(view: View?, item: Any?, position: Int)

    fun onItemChanged(view: View, objects: Any, position: Int)
}

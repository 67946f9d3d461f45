package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of a routine device row (item_routine), in the order its adapter looks them up.
 */
class ItemRoutineBinding(
    val root: LinearLayout,
    val arrow: ImageView,
    val layout: LinearLayout,
    val controlDetail: LinearLayout,
    val controlName: TextView,
    val controlStatus: TextView,
    val imgControl: ImageView,
    val line: View
)

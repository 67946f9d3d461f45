package bindings

import android.view.View

/**
 * The views of a five-view list row (a room row, a routine action row), in the order its adapter
 * looks them up.
 */
class FiveViewBinding(
    val rootView: View,
    val firstView: View,
    val secondView: View,
    val thirdView: View,
    val fourthView: View,
    val fifthView: View
) {
    val root: View get() = rootView
}

/*
 * Iterates a ViewGroup's children by index, and remove() deletes the child that next() returned
 * last.
 */
package app.ui.viewgroup

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup): Iterator<View>, MutableIterator<View> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        val v = group.getChildAt(index++)

        if (v != null) {
            return v
        } else {
            throw IndexOutOfBoundsException()
        }
    }

    override fun remove() {
        // After next() returns child 2, index is 3; this call removes child 2 and sets index to 2,
        // where the following child now sits.
        group.removeViewAt(--index)
    }
}

/*
 * Writes the measured width divided by the tab count into a private TabLayout field named H, found
 * by reflection, after each measure, then forces scrollable mode. A width of 1080 with 4 tabs
 * stores 270.
 */
package com.jalletia.resi_common.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class ScrollableFilledTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : TabLayout(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        try {
            // With no tabs it returns early, which avoids dividing by zero.
            if (tabCount == 0) return

            val slidingTabStripField = TabLayout::class.java.getDeclaredField("H")
            slidingTabStripField.isAccessible = true

            val width = measuredWidth
            val minWidth = width / tabCount
            slidingTabStripField.set(this, minWidth)

        } catch (e: Exception) {
            // Reflection failures are only printed, and scrollable mode is still set.
            e.printStackTrace()
        }
        tabMode = MODE_SCROLLABLE
    }
}

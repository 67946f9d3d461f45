/*
 * Builds "Color: <currentColor>", reading the fragment's value on each call.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class CurrentColorMessage(private val fragment: ControlDetailsFragment) : () -> Any {
    override fun invoke(): Any {
        return "Color: ${fragment.currentColor}"
    }
}

/*
 * Returns "Current color Value" plus the integer captured when this was created.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class CurrentColorValueMessage(private val color: Int) : () -> Any  {

    override fun invoke(): Any {
        return "Current color Value $color"
    }
}

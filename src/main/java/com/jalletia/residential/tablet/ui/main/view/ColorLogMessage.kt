/*
 * Produces, when invoked, a log message with the fragment's current color.
 */
package com.jalletia.residential.tablet.ui.main.view

class ColorLogMessage(private val fragment: HomeControlDetailsFragment) : () -> Any {

    override fun invoke(): Any = "Color: " + fragment.currentColor
}

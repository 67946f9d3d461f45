/*
 * Produces a log message with the color value captured at construction.
 */
package com.jalletia.residential.tablet.ui.main.view

class ColorValueLogMessage(private val value: Int) : () -> Any {

    override fun invoke(): Any = "Current color Value $value"
}

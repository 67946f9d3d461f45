/*
 * Produces a log message from the string held in the reference at call time.
 */
package com.jalletia.residential.tablet.ui.main.view

import kotlin.jvm.internal.Ref

class ColorNameLogMessage (private val ref: Ref.ObjectRef<String> ) : () -> Any {

    override fun invoke(): Any = "Current Color " + ref.element
}

/*
 * Returns "Current Color" plus the shared reference's current element; null prints as "null".
 */
package com.jalletia.resi_smart_controls.ui.main.view

import kotlin.jvm.internal.Ref

class CurrentColorNameMessage(private val color: Ref.ObjectRef<String?>) : () -> Any {
    override fun invoke(): Any {
        return "Current Color ${color.element}"
    }
}

package com.jalletia.residential.tablet.ui.main.view

/** Logged after a gate, door or parcel box is triggered. */
object TriggerLogMessage : () -> Any {
    override fun invoke(): Any = "Gate trigger sent"
}

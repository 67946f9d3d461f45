/*
 * Serializable event with an integer type, default 0, and optional string data.
 */
package app.event

import java.io.Serializable

class Event(val eventType: Int = 0, val data: String? = null) :
    Serializable

/*
 * Each message is a no-argument function object that returns its text, which suits a logger that
 * takes a message lambda. The four fixed texts are singletons, and IntervalChangeLog keeps its
 * event and reads the event's data only when invoked.
 */
package monitor

import app.event.Event

/** Log messages of AppMonitorService, built only when logged. */
object MonitoringStartLog : () -> Any {
    override fun invoke(): Any = "App in the foreground: monitoring"
}

object MonitoringStopLog : () -> Any {
    override fun invoke(): Any = "App in the background: watchdog counting"
}

object PauseLog : () -> Any {
    override fun invoke(): Any = "Monitoring paused"
}

object IntervalParseErrorLog : () -> Any {
    override fun invoke(): Any = "Background time is not a number, interval kept"
}

class IntervalChangeLog(private val event: Event) : () -> Any {
    override fun invoke(): Any = "Background time changed to ${event.data}"
}

package monitor

import com.jalletia.residential.tablet.data.service.AppMonitorService

/** Stops the watchdog of [service] until the next start command. */
class StopMonitoringTask(private val service: AppMonitorService) : Runnable {
    override fun run() {
        service.watchdogTimer?.cancel()
        service.watchdogTimer = null
    }
}

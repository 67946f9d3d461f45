package monitor

import android.content.Intent
import com.jalletia.residential.tablet.data.service.AppMonitorService
import com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity
import java.util.TimerTask

/**
 * Ticks every second. While the app is in the foreground it only notes the time; once it has been
 * in the background for intervalSeconds it brings the app back through its launcher.
 */
class AppStateWatchdogTask(private val context: AppMonitorService) : TimerTask() {
    override fun run() {
        val now = System.currentTimeMillis()
        if (context.isMonitoring || context.lastUpdateTime == AppMonitorService.DEFAULT_VALUE.toLong()) {
            context.lastUpdateTime = now
        } else if (now - context.lastUpdateTime >= context.intervalSeconds * 1000L) {
            context.logger.info { "App in the background for ${context.intervalSeconds} s, bringing it back" }
            context.lastUpdateTime = now
            context.startActivity(Intent(context, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

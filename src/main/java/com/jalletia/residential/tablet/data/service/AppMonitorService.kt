/*
 * Runs a foreground service that reacts to Event objects sent as intent extras and keeps a
 * watchdog task running. sendEvent packs an event into an intent and starts the service. Each
 * onStartCommand first shows the foreground notification, then applies the event's type code to
 * the monitoring flag or the interval, then replaces the watchdog timer. A background
 * HandlerThread supplies the looper for ServiceHandler, which receives the stop task on pause.
 * onDestroy cancels the timer and ends that thread.
 */
package com.jalletia.residential.tablet.data.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import com.jalletia.residential.othctablet.R
import com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity
import app.event.Event
import monitor.AppStateWatchdogTask
import monitor.IntervalChangeLog
import monitor.IntervalParseErrorLog
import monitor.MonitoringStartLog
import monitor.MonitoringStopLog
import monitor.PauseLog
import monitor.StopMonitoringTask
import mu.KLogger
import mu.KotlinLogging
import session.NotificationHelper
import java.util.Timer

class AppMonitorService : Service() {
    var isMonitoring = false
    val logger: KLogger = KotlinLogging.logger {}

    var serviceHandler: ServiceHandler? = null
    var lastUpdateTime: Long = 0
    var intervalSeconds = 60
    var watchdogTimer: Timer? = null

    companion object {
        /**
         * On Android O and later the service must call startForeground soon after this start,
         * which onStartCommand does before it reads the event.
         */
        fun sendEvent(event: Event, context: Context) {
            val intent = Intent(context, AppMonitorService::class.java)
            // This key must match the one read back in onStartCommand.
            intent.putExtra("AppMonitorService.EXTRA_DATA", event)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        const val DEFAULT_VALUE = 0
    }

    override fun onCreate() {
        super.onCreate()
        // The handler is built in onCreate, so it exists before any onStartCommand posts work to
        // it.
        val ht = HandlerThread("AMS", Process.THREAD_PRIORITY_BACKGROUND)
        ht.start()

        val serviceLooper = ht.looper
        serviceHandler = ServiceHandler(serviceLooper)
    }

    /**
     * Posted Runnables such as StopMonitoringTask run their own run method; only plain messages
     * reach handleMessage, which just logs what.
     */
    inner class ServiceHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            logger.debug {
                "message receive at service handler ${msg.what}"
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        logger.info { "onDestroy() called" }
        watchdogTimer?.cancel()
        // quitSafely lets messages that are already due finish, then stops the background thread.
        serviceHandler?.looper?.quitSafely()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.debug { "AppMonitorService start id $startId: $intent" }

        val notificationIntent = Intent(this, SplashScreenActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated starts reuse one PendingIntent.
        val pIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationHelper.buildNotification(
            this,
            pIntent,
            getString(R.string.app_name),
            getString(R.string.app_is_running, getString(R.string.app_name)),
            false,
            false,
            true
        )
        // Runs on every start, with or without an event, and notification id 1 means each call
        // replaces the same notification.
        startForeground(1, notification)

        // A sticky restart gets a null intent, so it skips event handling but still resets the
        // watchdog.
        if (intent?.extras != null) {
            val event = intent.getSerializableExtra("AppMonitorService.EXTRA_DATA") as Event?

            event?.let {
                // Codes: 0 starts, 1 stops, 2 pauses and also posts StopMonitoringTask, 3 sets the
                // interval; any other code is ignored.
                when (it.eventType) {
                    1 -> {
                        logger.debug(MonitoringStopLog)
                        isMonitoring = false
                    }

                    0 -> {
                        logger.debug(MonitoringStartLog)

                        isMonitoring = true
                    }

                    2 -> {
                        logger.debug(PauseLog)

                        isMonitoring = false
                        serviceHandler?.post(StopMonitoringTask(this))
                    }

                    3 -> {
                        logger.debug(IntervalChangeLog(it))

                        try {
                            // With no data this becomes 60; text such as "abc" throws, the catch
                            // logs it, and intervalSeconds keeps its old value.
                            intervalSeconds = (it.data ?: "60").toInt()
                        } catch (e: Exception) {
                            logger.debug(IntervalParseErrorLog)
                        }
                    }
                }
            }
        }


        // Each Timer owns a thread, so the old one is cancelled first to keep repeated starts from
        // stacking watchdogs.
        watchdogTimer?.cancel()
        watchdogTimer = null
        watchdogTimer = Timer("App State Watchdog timer").apply {
            // A delay of 0 runs the task at once, then every 1000 ms; this period does not come
            // from intervalSeconds.
            schedule(AppStateWatchdogTask(context = this@AppMonitorService), 0, 1000)
        }

        // If we get killed, after returning from here, restart
        return START_STICKY
    }
}

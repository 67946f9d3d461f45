package com.jalletia.residential.tablet

import app.event.Event
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.jalletia.residential.tablet.data.service.AppMonitorService
import session.NotificationHelper

abstract class BaseApp: Application(), LifecycleObserver {

    /**
     * Stays false until the first ON_START, so isForeground() reports background during startup.
     */
    private var isAppForeground = false

    fun isForeground() = isAppForeground

    override fun onCreate() {
        super.onCreate()
        //Initialize the SDK instance
        FirebaseApp.initializeApp(this)
        //Turn the flag on once and report the state if the app is already in the background
        FirebaseApp.getInstance().setAutomaticResourceManagementEnabled(true)
        //Create the notification channels
        NotificationHelper.createNotificationChannel(this)
        //Observe the process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        //Send app background state
        AppMonitorService.sendEvent(Event(1), this)
    }

    //Detect background
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onEnteredBackground() {
        isAppForeground = false
        //Report the background state
        AppMonitorService.sendEvent(Event(1), this)
    }

    //Detect foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onEnteredForeground() {
        isAppForeground = true
        //Report the foreground state
        AppMonitorService.sendEvent(Event(0), this)
    }
}

/*
 * Runnable that connect schedules on CallService's executor. It stores the push token, builds the
 * ModuleService start intent from ConnectParams, registers the connection listener, starts the
 * service, then blocks until binding completes. The intent carries CallService's messenger so the
 * service can post back to incomingHandler, and the wait on CallService.lock ends when
 * onServiceConnected notifies.
 */
package app.call2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.bratetix.module.ModuleService;

import app.prefs.Preferences;

public class ConnectTask implements Runnable {
  public final CallService service;
  public final ConnectParams params;

  public ConnectTask(CallService service, ConnectParams params) {
    this.service = service;
    this.params = params;
  }

  @Override
  public void run() {
    String hostname = params.host;
    int port = params.port;
    String actCode = params.actCode;
    ConnectionListener cbk = params.listener;
    String firebaseToken = params.pushToken;
    boolean withUI = params.withUI;
    boolean enableSwDecode = params.enableSwDecode;
    int connectionTimeoutExternal = params.connectionTimeForExt;
    int closeTime = params.closeTime;
    AudioSettings audioSettings = params.audioSettings;

    // Write the push token into the shared preferences
    Preferences prefs = new Preferences(service.context);
    SharedPreferences.Editor edit = prefs.sharedPreferences.edit();
    edit.putString("firebase.token", firebaseToken);
    // commit writes synchronously, so the token is stored before the service is started below.
    edit.commit();

    service.serviceIntent = new Intent(service.context, ModuleService.class);
    service.serviceIntent.putExtra("act_code", actCode);
    service.serviceIntent.putExtra("hostname", hostname);
    service.serviceIntent.putExtra("port", port);
    service.serviceIntent.putExtra("messenger", service.messenger);
    service.serviceIntent.putExtra("preferredNetworkInterface", "eth0");
    service.serviceIntent.putExtra("withUI", withUI);//with or without UI
    service.serviceIntent.putExtra("enableSwDecode", enableSwDecode);// Flag to enable/disable software decode
    // Alert time and the internal connection time are fixed at 60 here; the external connection
    // time and close time come from params.
    service.serviceIntent.putExtra("alert_time", 60);
    service.serviceIntent.putExtra("connection_time_for_ext", connectionTimeoutExternal);
    service.serviceIntent.putExtra("connection_time_for_int", 60);
    service.serviceIntent.putExtra("close_time", closeTime);
    // audio parameters
    if (audioSettings != null) {
      Bundle bundle = new Bundle();
      // The Parcelable is wrapped in a Bundle whose class loader is set to AudioSettings' own
      // loader, so unparcelling that bundle can find the class.
      bundle.setClassLoader(audioSettings.getClass().getClassLoader());
      bundle.putParcelable("audio_settings", audioSettings);
      service.serviceIntent.putExtra("audio_settings_bundle", bundle);
    }
    if (service.externalCallIntent != null)
      service.serviceIntent.putExtra("externalPendingCallIntent", service.externalCallIntent);

    // Registered before the service starts, so the connection messages that follow find a
    // callback; any that arrive before binding are queued.
    service.setConnectionListener(cbk);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      service.context.startForegroundService(service.serviceIntent);
    else
      service.context.startService(service.serviceIntent);

    // When already bound the wait is skipped. Otherwise this executor thread blocks until
    // onServiceConnected notifies on the lock, and an interrupt only ends the wait early.
    synchronized (service.lock) {
      if (!service.bound) {
        service.context.bindService(service.serviceIntent, service.serviceConnection, 0);
        try {
          service.lock.wait(); // wait for connection complete to return
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
  }
}

/*
 * Runs one connect request for ModuleService. It opens the settings database, copies the request
 * intent's extras into fields on the service, stores call times and audio settings, then builds a
 * VipSystemManager and waits for its connect step. Data flows from the intent bundle into service
 * fields and two database tables, and the VipSystemManager constructor reads those fields back, so
 * the copying has to finish before the manager is built. An absent key either resets its field or
 * leaves the earlier value in place, depending on the key. The settings object is locked around
 * opening the database and around each delete and insert.
 */
package app.module;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.util.Log;

import androidx.appcompat.widget.w_2;
import androidx.biometric.ConnectionSelector;

import app.auth.AuthInfo;
import app.call2.AudioSettings;
import app.vip.VipSystemManager;
import app.calbevex.VipDatabase;

import app.calltime.CallTimes;

import com.bratetix.module.ModuleService;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Holds the service and the intent for one request; run() blocks the calling thread for up to 30
 * seconds while it waits on the connect step.
 */
public class ConnectTask implements Runnable {

    public final ModuleService service;
    public final Intent        data;

    public ConnectTask(ModuleService s, Intent i) {
        service = s;
        data = i;
    }

    @Override
    public void run() {
        Log.i("ModuleService", "request connect in progress");

        VipDatabase store = service.settings;
        // Opens or reopens the writable database under the store lock; any exception is only
        // printed and leaves store.db as it was, and the writes below are guarded by isClosed().
        synchronized (store) {
            try {
                store.db = store.helper.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every request option comes from the intent's extras, and each key is tested with
        // containsKey, so an absent key keeps the default or the earlier value.
        final Bundle bundle = data.getExtras();
        if (bundle.containsKey("externalPendingCallIntent")) {
            final Intent callIntent = (Intent) bundle.getParcelable("externalPendingCallIntent");
            if (callIntent != null) {
                // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a non-activity
                // context such as a service. If the key is present but holds null, callIntent
                // becomes null.
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            service.callIntent = callIntent;
        }
        // Only the presence of isVip matters, not its value. Because getString falls back to empty
        // strings, both addresses are non-null afterwards, and that selects the direct VIP branch
        // further down.
        if (bundle.containsKey("isVip")) {
            service.vipAddress = bundle.getString("vipaddress", "");
            service.subAddress = bundle.getString("subaddress", "");
            service.extras = (HashMap<String, String>) bundle.getSerializable("settings");
        }
        if (bundle.containsKey("preferredNetworkInterface")) {
            service.networkInterface = bundle.getString("preferredNetworkInterface", "");
        }
        // These three fields are reset on every request before the bundle is read, so a value from
        // an earlier request never carries over. ringerHandled and callActivityEnabled are static,
        // so every ModuleService instance shares them.
        service.pendingCallFirst = false;
        if (bundle.containsKey("frompush")) {
            service.pendingCallFirst = bundle.getBoolean("frompush", false);
        }
        ModuleService.ringerHandled = false;
        if (bundle.containsKey("enableSwDecode")) {
            ModuleService.ringerHandled = bundle.getBoolean("enableSwDecode", false);
        }
        ModuleService.callActivityEnabled = true;
        if (bundle.containsKey("withUI")) {
            ModuleService.callActivityEnabled = bundle.getBoolean("withUI", true);
        }
        if (bundle.containsKey("act_code")) {
            service.activationCode = bundle.getString("act_code");
        }
        if (bundle.containsKey("profileID")) {
            service.profileId = bundle.getString("profileID");
        }
        // With frompush set, the connection data comes whole from the conndata extra, or stays as
        // before if that extra is absent. Otherwise a fresh AuthInfo is built, and hostname fills
        // both region and host.
        if (service.pendingCallFirst) {
            if (bundle.containsKey("conndata")) {
                service.connectionData = (AuthInfo) bundle.get("conndata");
            }
        } else {
            service.connectionData = new AuthInfo();
            if (bundle.containsKey("hostname")) {
                service.connectionData.region = bundle.getString("hostname");
                service.connectionData.host = bundle.getString("hostname");
            }
            if (bundle.containsKey("port")) {
                service.connectionData.port = bundle.getInt("port");
                service.connectionData.maxRetries = bundle.getInt("port");
                service.connectionData.flags = bundle.getInt("port");
                service.connectionData.timeout = bundle.getInt("port");
            }
        }
        // Without a messenger extra the field is cleared, so a messenger from an earlier request
        // is dropped.
        if (bundle.containsKey("messenger")) {
            service.replyMessenger = (Messenger) bundle.get("messenger");
        } else {
            service.replyMessenger = null;
        }

        // Each timeout is chosen in this order: the bundle value, then the stored CallTimes, then
        // these defaults. For example, with no alert_time extra and a stored alertTime of 45 the
        // result is 45; with no stored times it stays 60.
        int alertTime = 60;
        int connectionTimeForExt = 90;
        int connectionTimeForInt = 60;
        int closeTime = 5;
        final CallTimes times = service.settings.loadCallTimes();
        if (bundle.containsKey("alert_time")) {
            alertTime = bundle.getInt("alert_time");
        } else if (times != null) {
            alertTime = times.alertTime;
        }
        if (bundle.containsKey("connection_time_for_ext")) {
            connectionTimeForExt = bundle.getInt("connection_time_for_ext");
        } else if (times != null) {
            connectionTimeForExt = times.connectionTimeForExt;
        }
        if (bundle.containsKey("connection_time_for_int")) {
            connectionTimeForInt = bundle.getInt("connection_time_for_int");
        } else if (times != null) {
            connectionTimeForInt = times.connectionTimeForInt;
        }
        if (bundle.containsKey("close_time")) {
            closeTime = bundle.getInt("close_time");
        } else if (times != null) {
            closeTime = times.closeTime;
        }
        // Replace the stored call times.
        store = service.settings;
        // The table is cleared and refilled with one row. The nested lock on the same object is
        // reentrant in Java, so it does not block. If the store reports closed, neither the delete
        // nor the insert runs and the old rows stay.
        synchronized (store) {
            if (!store.isClosed()) {
                synchronized (store) {
                    if (!store.isClosed()) {
                        store.db.delete("call_time", null, null);
                    }
                }
                final ContentValues values = new ContentValues();
                values.put("alert", Integer.valueOf(alertTime));
                // out_initiated and sl_connected are always written as 90 and proceeding as 0,
                // whatever the request holds.
                values.put("out_initiated", Integer.valueOf(90));
                values.put("connected", Integer.valueOf(connectionTimeForExt));
                values.put("ic_connected", Integer.valueOf(connectionTimeForInt));
                values.put("sl_connected", Integer.valueOf(90));
                values.put("close", Integer.valueOf(closeTime));
                values.put("proceeding", Integer.valueOf(0));
                store.db.insert("call_time", null, values);
            }
        }

        AudioSettings settings = null;
        if (bundle.containsKey("audio_settings_bundle")) {
            // The settings come from the nested audio_settings_bundle extra; if that bundle has no
            // audio_settings parcelable, the default object below is used.
            settings = data.getBundleExtra("audio_settings_bundle").getParcelable("audio_settings");
        }
        if (settings == null) {
            settings = new AudioSettings(3, 120, true, false, true, 32767, 1.0F, 1.0F);
        }
        // Replace the stored audio settings.
        store = service.settings;
        // Same replace-one-row pattern as call_time, this time writing the chosen audio settings
        // into audio_settings.
        synchronized (store) {
            if (!store.isClosed()) {
                synchronized (store) {
                    if (!store.isClosed()) {
                        store.db.delete("audio_settings", null, null);
                    }
                }
                final ContentValues values = new ContentValues();
                values.put("echo_level", Integer.valueOf(settings.nativeEchoLevel));
                values.put("echo_delay", Integer.valueOf(settings.nativeEchoDelay));
                values.put("echo_cancellation", Boolean.valueOf(settings.nativeEchoCancellation));
                values.put("android_echo_cancellation", Boolean.valueOf(settings.androidEchoCancellation));
                values.put("noise_suppressor", Boolean.valueOf(settings.noiseSuppressor));
                values.put("limit_amplification", Integer.valueOf(settings.limitAmplification));
                values.put("gain_mic", Float.valueOf(settings.gainMicrophone));
                values.put("gain_spk", Float.valueOf(settings.gainSpeaker));
                store.db.insert("audio_settings", null, values);
            }
        }

        // A new wrapper is created and registered with the service on every connect;
        // DisconnectTask unregisters it and clears it.
        service.wrapper = new w_2(5);
        service.wrapper.register(service);

        // The two branches differ in how the connection data is chosen and in what
        // VipSystemManager receives. The VIP branch passes an empty code, the extras map and
        // false; the other passes the activation code, null and true.
        if (service.vipAddress != null && (service.subAddress != null)) {
            // A VIP address and sub-address were given: connect to that VIP system.
            try {
                service.connectionData = ConnectionSelector.directConnection(service.vipAddress, service.subAddress, service.settings);
                service.listener = new VipSystemManager(service, service.connectivityReceiver, service.settings,
                        service.connectionData, "", service.extras, service.wrapper,
                        false, service.networkInterface);
                final VipSystemManager manager = service.listener;
                // The connect step runs on the shared executor and is awaited for 30 seconds. A
                // timeout or any other exception is only logged, and a timed-out Future.get does
                // not cancel the task, so it may still finish later.
                VipSystemManager.backgroundExecutors.executor.submit(new app.vip.ConnectTask(manager))
                        .get(30, TimeUnit.SECONDS);
            } catch (final Exception ignored) {
                Log.i("ModuleService", "connect request timeout");
            }

        } else {
            // Otherwise the connection data comes from the activation code and profile.
            try {
                service.connectionData = ConnectionSelector.selectConnection(service.activationCode, service.profileId,
                        service.connectionData, service.pendingCallFirst, service.settings);
                service.listener = new VipSystemManager(service, service.connectivityReceiver, service.settings,
                        service.connectionData, service.activationCode, null, service.wrapper,
                        true, service.networkInterface);
                final VipSystemManager manager = service.listener;
                VipSystemManager.backgroundExecutors.executor.submit(new app.vip.ConnectTask(manager))
                        .get(30, TimeUnit.SECONDS);
            } catch (final Exception ignored) {
                Log.i("ModuleService", "connect request timeout");
            }
        }
        Log.i("ModuleService", "request connect complete");
    }
}

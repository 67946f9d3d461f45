/*
 * Undoes what ConnectTask set up. It stops the ringer monitor when isAndroidQ is set, unregisters
 * the wrapper, and waits up to 5 seconds for the VipSystemManager disconnect step. It then clears
 * the wrapper's sticky events, cleans the wrapper and closes the database helper.
 */
package app.module;

import android.util.Log;

import androidx.appcompat.widget.w_2;

import app.vip.VipSystemManager;
import app.calbevex.VipDatabase;

import cleanup.Cleanable;

import com.bratetix.module.ModuleService;

import java.util.concurrent.TimeUnit;

public class DisconnectTask implements Runnable {

    public final ModuleService service;

    public DisconnectTask(ModuleService s) {
        service = s;
    }

    @Override
    public void run() {
        Log.i("ModuleService", "request disconnect in progress ");
        if (ModuleService.isAndroidQ) {
            service.ringerMonitor.stop();
        }
        if (service.wrapper != null) {
            service.wrapper.unregister(service);
        }
        final VipSystemManager manager = service.listener;
        if (manager != null) {
            try {
                // A timeout or error is only logged, and listener is cleared either way.
                VipSystemManager.backgroundExecutors.executor.submit(new app.vip.DisconnectTask(manager))
                        .get(5, TimeUnit.SECONDS);
            } catch (final Exception ignored) {
                Log.i("ModuleService", "vip system manager disconnect timed out");
            }
            service.listener = null;
        }
        final w_2 wrapper = service.wrapper;
        if (wrapper != null) {
            synchronized (wrapper) {
                wrapper.removeAllStickyEvents();
                ((Cleanable) wrapper.p).clean();
            }
        }
        final VipDatabase settings = service.settings;
        if (settings != null) {
            synchronized (settings) {
                settings.helper.close();
                // db is set to null after the helper closes; the next ConnectTask reopens it
                // through getWritableDatabase.
                settings.db = null;
            }
        }
        Log.i("ModuleService", "request disconnect complete");
    }
}

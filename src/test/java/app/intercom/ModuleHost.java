package app.intercom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bratetix.module.ModuleService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import app.calbevex.VipDatabase;
import app.call2.CallService;
import stubs.intercom.IntercomDevice;

/**
 * Plays Android's part for the intercom module in tests: runs the module service the app starts and binds,
 * and delivers the main-thread messages while the test waits.
 */
final class ModuleHost {
    private ModuleHost() {
    }

    /** A fresh process (the module's singletons belong to the previous test's application), and a fresh record of the intercom. */
    static void newProcess() {
        CallService.instance = null;
        VipDatabase.instance = null;
        IntercomDevice.get().clearRecords();
    }

    /** Builds the module service and answers binds with it; call before the app connects. */
    static ServiceController<ModuleService> install(Application app) {
        ServiceController<ModuleService> controller = Robolectric.buildService(ModuleService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ModuleService.class),
                controller.get().onBind(null));
        return controller;
    }

    /** Waits for the app to start the module service, then runs that start. */
    static void runStart(Application app, ServiceController<ModuleService> controller) {
        controller.withIntent(awaitStartedService(app, ModuleService.class)).startCommand(0, 1);
    }

    /** Waits for the app to start the given service; returns the start's intent. */
    static Intent awaitStartedService(Application app, Class<?> service) {
        Intent[] started = new Intent[1];
        await(service.getSimpleName() + " start", () -> {
            started[0] = shadowOf(app).getNextStartedService();
            return started[0] != null && service.getName().equals(started[0].getComponent().getClassName());
        });
        return started[0];
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds (at most 20 s). */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

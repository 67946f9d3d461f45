/*
 * Opens gates through CallController, where startCall with a gate name connects to the intercom
 * and asks it to open the door stored for that name, reporting through IntercomCallback. The
 * callback logs each event as a string, and the tests wait for either gate outcome before
 * asserting which one came. setUp builds the controller with the intercom's details already
 * stored. tearDown restores IntercomDevice's configuration, so an entry removed by one test does
 * not carry over into later tests.
 */
package app.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import com.bratetix.module.ModuleService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.calbevex.VipDatabase;
import app.call2.KeyValue;
import app.intercom.call.CallController;
import app.intercom.call.CallRequest;
import dialog.DialogResultListener;
import intercom.IntercomCallback;
import session.SessionStore;
import stubs.intercom.IntercomDevice;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntercomGateTest {
    /**
     * A copy-on-write list lets the test read events with contains and toString while callbacks
     * add to it from other threads, without concurrent-modification errors.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Application app;
    private CallController controller;
    private ServiceController<ModuleService> service;

    final IntercomCallback callback = new IntercomCallback() {
        @Override public void onConnecting() { events.add("connecting"); }
        @Override public void onConnected() { events.add("connected"); }
        @Override public void onConnectionError() { events.add("error"); }
        @Override public void onDisconnected() { events.add("disconnected"); }
        @Override public void onSelectExternalUnit(List<? extends KeyValue> list, DialogResultListener listener) { events.add("select"); }
        @Override public void onCallStarted() { events.add("call started"); }
        @Override public void onCallEnded() { events.add("call ended"); }
        @Override public void onGateOpened() { events.add("gate opened"); }
        @Override public void onNotConfigured() { events.add("not configured"); }
    };

    @Before
    public void setUp() {
        ModuleHost.newProcess();
        app = RuntimeEnvironment.getApplication();
        service = ModuleHost.install(app);
        controller = newController(app, true);
    }

    @After
    public void tearDown() {
        IntercomDevice.get().restoreConfiguration();
    }

    /** The controller the app builds, with the intercom the backend gave (host, port, activation code) stored. */
    static CallController newController(Application app, boolean moduleCallScreen) {
        SessionStore store = new SessionStore(app, "intercom_test");
        store.putPlainString("SessionStore.COMELIT_HOST", "127.0.0.1");
        store.putPlainString("SessionStore.COMELIT_PORT", "64100");
        store.putPlainString("SessionStore.COMELIT_ACTIVATE", "740215");
        store.putPlainString("SessionStore.DEVICE_TOKEN", "fcm-token");
        // An immutable PendingIntent on an empty Intent; recent Android versions require the
        // mutability flag to be given explicitly.
        PendingIntent content = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        return new CallController(app, new CallRequest(app, moduleCallScreen, content, true, 1L), store);
    }

    @Test
    public void mainGateOpensThroughTheIntercom() {
        controller.startCall("MAIN", callback);
        ModuleHost.runStart(app, service);
        // Waiting for either outcome lets a not configured result fail the assertion below,
        // instead of running into a timeout.
        ModuleHost.await("gate result", () -> events.contains("gate opened") || events.contains("not configured"));
        // The connection is reported before anything else.
        assertEquals("connected", events.get(0));
        // The event list serves as the failure message, so it shows the whole sequence.
        assertTrue(events.toString(), events.contains("gate opened"));
        // MAIN maps to door 00000010/1 on the device.
        assertTrue(IntercomDevice.get().openedDoors().contains("00000010/1"));
        // the panel's door status is kept with the panel in the address book
        ModuleHost.await("door status", () -> "OPEN".equals(doorStatus()) || "CLOSED".equals(doorStatus()));
    }

    private String doorStatus() {
        android.database.Cursor status = VipDatabase.getInstance(app).db.rawQuery(
                "SELECT status FROM vip_external_unit WHERE vipaddr = ?", new String[] {"00000010"});
        // Null while the panel has no row yet, which keeps the wait polling.
        String value = status.moveToFirst() ? status.getString(0) : null;
        status.close();
        return value;
    }

    @Test
    public void aGateMissingFromTheConfigurationIsReportedNotConfigured() {
        // Removing SIDE GATE from the device's open-door address book leaves SIDE with no door to
        // open.
        IntercomDevice.get().removeEntry("opendoor-address-book", "SIDE GATE");
        controller.startCall("SIDE", callback);
        ModuleHost.runStart(app, service);
        ModuleHost.await("gate result", () -> events.contains("gate opened") || events.contains("not configured"));
        assertTrue(events.contains("not configured"));
        // The side gate's door is never opened.
        assertFalse(IntercomDevice.get().openedDoors().contains("00000011/1"));
    }

    @Test
    public void disconnectStopsTheEngineAndClosesTheDatabase() {
        // An empty name only connects, so the test can then disconnect.
        controller.startCall("", callback);
        ModuleHost.runStart(app, service);
        ModuleHost.await("connection", () -> events.contains("connected"));
        // disconnect(false) reports disconnected. Destroying the service afterwards must also stop
        // the engine and close the intercom database.
        controller.disconnect(false);
        ModuleHost.await("disconnect", () -> events.contains("disconnected"));
        service.destroy();
        ModuleHost.await("engine stop", () -> !IntercomDevice.get().isAlive() && VipDatabase.getInstance(app).isClosed());
    }
}

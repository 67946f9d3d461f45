/*
 * Connects through CallService directly, without the app's screens, and checks what a successful
 * activation leaves behind. The listener turns each connection event into a string in events, so
 * the first entry tells whether the connection succeeded or how it failed. After that, the
 * intercom database must hold the active system with its user token and model, two open doors and
 * the Main Entrance Panel unit. IntercomDevice must also hold a push registration that carries the
 * device token passed in ConnectParams.
 */
package app.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import com.bratetix.module.ModuleService;

import java.util.ArrayList;
import java.util.List;

import app.calbevex.VipDatabase;
import app.call2.CallService;
import app.call2.ConnectParams;
import app.call2.ConnectionError;
import app.call2.ConnectionListener;
import stubs.intercom.IntercomDevice;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntercomConnectTest {
    private final List<String> events = new ArrayList<>();
    private final ConnectionListener listener = new ConnectionListener() {
        @Override
        public void onConnected() {
            events.add("connected");
        }

        @Override
        public void onConnectionFailed(ConnectionError err) {
            // The error's string form goes into the entry, so a failure shows its reason in the
            // assertEquals that checks the first event.
            events.add("failed " + err);
        }

        @Override
        public void onDisconnected() {
            events.add("disconnected");
        }
    };

    @Before
    public void setUp() {
        ModuleHost.newProcess();
    }

    @Test
    public void activationConnectsThroughTheChainAndMirrorsTheConfiguration() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<ModuleService> service = ModuleHost.install(app);
        CallService.getInstance(app).connect(new ConnectParams("127.0.0.1", 64100, "740215", listener, "fcm-token",
                true, true, 60, 60, 60, 5, null));
        ModuleHost.runStart(app, service);
        // Waits for any outcome, success or failure, so that a failure is reported by the
        // assertion below instead of by a timeout.
        ModuleHost.await("connection result", () -> !events.isEmpty());
        assertEquals("connected", events.get(0));

        VipDatabase db = VipDatabase.getInstance(app);
        assertTrue(db.loadActiveSystem().userToken.startsWith("user-"));
        assertEquals("Viper Server SB2", db.loadActiveSystem().model);
        // Ordered by name so that MAIN GATE comes first of the two doors.
        Cursor doors = db.db.rawQuery("SELECT name FROM vip_opendoor ORDER BY name", null);
        assertEquals(2, doors.getCount());
        doors.moveToFirst();
        assertEquals("MAIN GATE", doors.getString(0));
        doors.close();
        assertEquals(1, db.loadExternalUnitList().stream().filter(kv -> kv.value.equals("Main Entrance Panel")).count());
        assertNotNull(IntercomDevice.get().pushRegistration);
        assertEquals("fcm-token", IntercomDevice.get().pushRegistration.optString("device-token"));
    }
}

/*
 * Drives the intercom through the tablet app's real screens in a landscape tablet configuration. A
 * tenant signs in, the module service is installed, and the main screen's gate button, the
 * Settings switch and the test call are pressed as a user would press them. Each step then waits
 * on IntercomDevice, the session store or the intercom database for its outcome, because the
 * results arrive after ModuleHost.runStart and not at the press itself. Tests that start activated
 * store the intercom's host, port and activation code before launch; the first test starts empty,
 * so its first press has to fetch them.
 */
package app.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.bratetix.module.ModuleService;
import com.jalletia.resi_intercom.data.utils.ComelitHelperService;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.calbevex.VipDatabase;
import app.call2.CallService;
import app.drawable.ViewIds;
import dialog.MessageDialogFragment;
import stubs.intercom.IntercomDevice;
import support.AppTestBase;

/**
 * The intercom from the program's start: the side bar's gate button on the main screen of a signed-in tenant,
 * then Settings' switch off.
 */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class IntercomAppTest extends AppTestBase {
    /**
     * Module service of the tests that use activatedTablet(); it stays null in the first test,
     * which keeps its own controller and destroys it itself.
     */
    private ServiceController<ModuleService> module;

    @After
    public void stopModule() {
        // Null when a test never called activatedTablet(), so there is nothing to stop here.
        if (module != null) {
            module.destroy();
        }
    }

    @Test
    public void mainGateButtonActivatesTheIntercomThenOpensTheGate() throws Exception {
        ModuleHost.newProcess();
        signIn("alice", "Alice#2024", "tablet-alice-1");
        ServiceController<ModuleService> service = ModuleHost.install(app());
        MainActivity main = launch();
        View gateButton = main.findViewById(R.id.btn_main_gate);

        // first press: no intercom stored yet, so it is fetched from the backend, activated and connected
        gateButton.performClick();
        ModuleHost.runStart(app(), service);
        // Activation counts as done only when all three hold: the stored activation code, an
        // active system in the intercom database and a push registration on the device. Checking
        // just one could pass before the others are written.
        ModuleHost.await("activation", () -> "740215".equals(sessionStore().getPlainString("SessionStore.COMELIT_ACTIVATE"))
                && VipDatabase.getInstance(app()).loadActiveSystem() != null
                && IntercomDevice.get().pushRegistration != null);
        // The host fetched from the backend is stored for the later presses.
        assertEquals("127.0.0.1", sessionStore().getPlainString("SessionStore.COMELIT_HOST"));

        // second press: the stored intercom is reconnected and told to open the main gate
        gateButton.performClick();
        // As with the first press, runStart follows the press before its result can arrive.
        ModuleHost.runStart(app(), service);
        ModuleHost.await("gate", () -> IntercomDevice.get().openedDoors().contains("00000010/1"));
        // The gate result is confirmed a second way, by snackbar text on the main screen that ends
        // in Triggered.
        ModuleHost.await("snackbar", () -> {
            TextView text = main.findViewById(com.google.android.material.R.id.snackbar_text);
            return text != null && text.getText().toString().endsWith("Triggered");
        });

        // Settings' switch off, confirmed: disconnected, activation ended at the backend, the stored intercom cleared
        CompoundButton toggle = switchOffInSettings(main);
        // Switching off empties the stored host and activation code rather than removing them, so
        // the check compares them with the empty string.
        ModuleHost.await("deactivation", () -> "".equals(sessionStore().getPlainString("SessionStore.COMELIT_HOST"))
                && "".equals(sessionStore().getPlainString("SessionStore.COMELIT_ACTIVATE")));
        assertEquals("false", sessionStore().getPlainString("SessionStore.IS_COMELIT_ENABLED"));
        // Right after the switch off the toggle is disabled, and after 3000 ms of idle time it is
        // enabled again; the second test relies on this same lockout.
        assertFalse(toggle.isEnabled());
        idleFor(3000);
        assertTrue(toggle.isEnabled());
        // Destroying the service must stop the intercom engine, which shows as IntercomDevice no
        // longer being alive.
        service.destroy();
        ModuleHost.await("engine stop", () -> !IntercomDevice.get().isAlive());
    }

    @Test
    public void settingsLeftDuringTheSwitchsLockoutKeepsTheAppRunning() throws Exception {
        MainActivity main = activatedTablet();
        switchOffInSettings(main);
        // Back is pressed while the switch is still locked out, and the 3000 ms idle then lets the
        // lockout end.
        main.getOnBackPressedDispatcher().onBackPressed();
        idleFor(3000);
        // The app is still running and shows the controls destination, instead of having finished
        // because Settings was left early.
        assertEquals(R.id.dest_controls, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void testCallCancelledFromTheUnitListDisconnects() throws Exception {
        Dialog list = testCallUnitList();
        list.findViewById(ViewIds.tv_cancel).performClick();
        // Cancelling the unit list unbinds CallService and stops the module service, which
        // Robolectric records as the next stopped service.
        ModuleHost.await("disconnect", () -> !CallService.getInstance(app()).bound);
        assertEquals(ModuleService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(!list.isShowing());
    }

    @Test
    public void testCallToTheUnitPickedFromTheListRingsItOnTheCallScreen() throws Exception {
        RecyclerView units = testCallUnitList().findViewById(ViewIds.rvComelitDeviceList);
        // Each row of the unit list is a TextView, and the first row holds the first external
        // unit.
        TextView first = (TextView) units.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Main Entrance Panel", first.getText().toString());
        first.performClick();
        // Picking a unit starts the helper service with the unit's name as callDescription, and
        // the device sees exactly one active call.
        Intent started = ModuleHost.awaitStartedService(app(), ComelitHelperService.class);
        assertEquals("Main Entrance Panel", started.getStringExtra("callDescription"));
        assertEquals(1, IntercomDevice.get().activeCalls());
    }

    /** MainActivity's test call on an activated tablet: connects, then lists the intercom's external units in its dialog. */
    private Dialog testCallUnitList() throws Exception {
        // activatedTablet() assigns the module field, so it must run before runStart reads that
        // field on the next line.
        activatedTablet().initializeIntercom("TEST_CALL", null);
        ModuleHost.runStart(app(), module);
        // Waits until the latest dialog shown is the unit list dialog, then returns that same
        // dialog.
        ModuleHost.await("unit list", () -> ShadowDialog.getLatestDialog() instanceof IntercomListDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** Settings' intercom switch pressed off and its confirm dialog answered yes; returns the switch. */
    private CompoundButton switchOffInSettings(MainActivity main) {
        main.findViewById(R.id.btn_side_settings).performClick();
        idle();
        CompoundButton toggle = main.findViewById(R.id.btnIntercomToggle);
        // Marks the switch as pressed, as a touch would, before the click that turns it off.
        toggle.setPressed(true);
        toggle.performClick();
        idle();
        // Takes the last MessageDialogFragment among the fragments, which is the confirm dialog
        // just opened, and taps its OK. get() throws if no such dialog is showing.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageDialogFragment)
                .reduce((a, b) -> b).get().requireView().findViewById(R.id.tvOK).performClick();
        return toggle;
    }

    /** The main screen of a signed-in tablet whose intercom is already activated, with the module installed. */
    private MainActivity activatedTablet() throws Exception {
        ModuleHost.newProcess();
        signIn("alice", "Alice#2024", "tablet-alice-1");
        // Storing the host, port and activation code up front makes the tablet count as activated,
        // so it skips the backend fetch that the first test goes through.
        sessionStore().putPlainString("SessionStore.COMELIT_HOST", "127.0.0.1");
        sessionStore().putPlainString("SessionStore.COMELIT_PORT", "64100");
        sessionStore().putPlainString("SessionStore.COMELIT_ACTIVATE", "740215");
        module = ModuleHost.install(app());
        return launch();
    }
}

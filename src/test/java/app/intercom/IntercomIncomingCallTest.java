/*
 * Takes an incoming call through the app's own call screen after a push has woken the module.
 * Setup signs in, stores an activated intercom, feeds the recorder the same tone as
 * IntercomCallTest and opens the main gate once. Each test then delivers the push to the messaging
 * service, waits for the reconnection it causes and makes IntercomDevice ring. It then drives
 * either the helper service's notification or the call screen. Teardown closes the call screen
 * first, then destroys the helper and the module and removes the audio source, even if closing the
 * screen failed.
 */
package app.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import com.bratetix.module.ModuleService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalletia.resi_intercom.data.utils.ComelitCallReceiver;
import com.jalletia.resi_intercom.data.utils.ComelitHelperService;
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.data.service.MyFirebaseMessagingService;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

import push.PushMessage;
import stubs.intercom.IntercomDevice;
import support.AppTestBase;

/**
 * A call from an entrance panel while the tablet sleeps: the intercom's push wakes the module, the panel rings,
 * and the app's own call screen takes it (Accept from the full-screen notification, or no answer until the
 * ring time of Settings).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class IntercomIncomingCallTest extends AppTestBase {
    private ServiceController<ModuleService> module;
    /**
     * Set by show(); it stays null when no call screen was opened.
     */
    private ActivityController<ExternalUICallActivity> screen;
    /**
     * Set by callNotification(); it stays null in tests that never built the helper.
     */
    private ServiceController<ComelitHelperService> helper;

    @Before
    public void activatedTablet() throws Exception {
        ModuleHost.newProcess();
        signIn("alice", "Alice#2024", "tablet-alice-1");
        sessionStore().putPlainString("SessionStore.COMELIT_HOST", "127.0.0.1");
        sessionStore().putPlainString("SessionStore.COMELIT_PORT", "64100");
        sessionStore().putPlainString("SessionStore.COMELIT_ACTIVATE", "740215");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int sample;

            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                IntercomCallTest.sleep(10);
                ByteBuffer out = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                out.clear();
                for (int i = 0; i < size / 2; i++, sample++) {
                    out.putShort((short) (6000 * Math.sin(2 * Math.PI * 300 * sample / 16000.0)));
                }
                return size;
            }
        });
        module = ModuleHost.install(app());
        // a gate opened earlier: the tablet is registered on the intercom for pushes
        launch().findViewById(R.id.btn_main_gate).performClick();
        ModuleHost.runStart(app(), module);
        ModuleHost.await("gate", () -> IntercomDevice.get().openedDoors().contains("00000010/1"));
    }

    @After
    public void hangUp() {
        try {
            if (screen != null) {
                screen.pause().stop().destroy();
            }
        } finally {
            // the helper's running instance is static: a helper left running would swallow the next test's call
            if (helper != null) {
                helper.destroy();
            }
            module.destroy();
            ShadowAudioRecord.clearSource();
        }
    }

    /** The intercom's push, as the push service delivers it; then the panel rings the apartment. */
    private void panelRingsAfterPush() {
        // Counted before the push, so the wait below can see the new registration that the push
        // causes.
        int registered = IntercomDevice.get().registrations();
        Bundle data = new Bundle();
        data.putString("event", "incoming-call");
        data.putString("call-id", "1");
        // The profile id comes from the tablet's own push registration, so the push matches this
        // tablet.
        data.putString("profile-id", IntercomDevice.get().pushRegistration.optString("profile-id"));
        // The push goes straight to onMessageReceived of a freshly created messaging service, as
        // the push service would call it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        ModuleHost.runStart(app(), module);
        ModuleHost.await("push connection", () -> IntercomDevice.get().registrations() > registered);
        assertTrue(IntercomDevice.get().ring("Main Entrance Panel") > 0);
    }

    /** The helper service the ringing call started: its full-screen notification with Accept and Reject. */
    private Notification callNotification() {
        // The helper intent is the one the ringing call started; startCommand(0, 1) delivers it
        // with no flags and a start id of 1.
        helper = Robolectric.buildService(ComelitHelperService.class,
                ModuleHost.awaitStartedService(app(), ComelitHelperService.class)).create().startCommand(0, 1);
        // The helper shows its call notification as its foreground notification.
        return shadowOf(helper.get()).getLastForegroundNotification();
    }

    private ExternalUICallActivity show(Intent intent) {
        // Keeps the controller so that teardown can close the screen.
        screen = Robolectric.buildActivity(ExternalUICallActivity.class, intent).setup();
        return screen.get();
    }

    @Test
    public void acceptFromTheCallNotificationAnswersWithAudioBothWays() throws Exception {
        panelRingsAfterPush();
        Notification notification = callNotification();
        assertEquals("Accept", notification.actions[0].title.toString());
        // The Accept action's saved intent is handed straight to the receiver, as firing the
        // PendingIntent would.
        Intent accept = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        new ComelitCallReceiver().onReceive(app(), accept);
        // The receiver starts the call screen, and the screen is built from that started intent.
        show(shadowOf(app()).getNextStartedActivity());
        // The same audio check as in IntercomCallTest: more than 10 packets each way and an
        // incoming peak above 1000 from the tone.
        ModuleHost.await("audio both ways", () -> IntercomDevice.get().audioPacketsIn() > 10
                && IntercomDevice.get().audioPeakIn() > 1000 && IntercomDevice.get().audioPacketsOut() > 10);
    }

    @Test
    public void rejectFromTheCallNotificationEndsTheCall() {
        panelRingsAfterPush();
        Notification notification = callNotification();
        assertEquals("Reject", notification.actions[1].title.toString());
        new ComelitCallReceiver().onReceive(app(), shadowOf(notification.actions[1].actionIntent).getSavedIntent());
        ExternalUICallActivity call = show(shadowOf(app()).getNextStartedActivity());
        // Ended means no active call on the device and a call screen that is finishing.
        ModuleHost.await("call ended", () -> IntercomDevice.get().activeCalls() == 0 && call.isFinishing());
    }

    @Test
    public void aCallNotAnsweredEndsAtTheRingTime() {
        // A ring time of 2 in Settings limits how long the unanswered call keeps ringing.
        sessionStore().putPlainString("SessionStore.INTERCOM_RING_TIME", "2");
        panelRingsAfterPush();
        // Opens the call screen from the notification's full-screen intent, without pressing
        // Accept or Reject.
        ExternalUICallActivity call = show(shadowOf(callNotification().fullScreenIntent).getSavedIntent());
        ModuleHost.await("ringing", () -> IntercomDevice.get().activeCalls() == 1);
        // Timing starts only once ringing is seen, after the ring has already begun, so the check
        // allows 1500 ms rather than the whole ring time.
        long rang = System.currentTimeMillis();
        ModuleHost.await("call ended", () -> IntercomDevice.get().activeCalls() == 0 && call.isFinishing());
        assertTrue(System.currentTimeMillis() - rang >= 1500);
    }

    @Test
    public void callNotificationTapBringsTheRunningCallScreenBackOnceTheIntercomConnects() {
        // Before the panel rings, delivers an incoming-call push message to the main activity as a
        // new intent, as tapping the notification would.
        controller.newIntent(new Intent(app(), MainActivity.class)
                .putExtra("message", new PushMessage(Map.of("event", "incoming-call", "call-id", "1"))));
        panelRingsAfterPush();
        ModuleHost.await("call screen brought back", () -> {
            // getNextStartedActivity removes each started intent it returns, so intents that do
            // not match are dropped while polling.
            Intent next = shadowOf(app()).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && ExternalUICallActivity.class.getName().equals(next.getComponent().getClassName())
                    && (next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
        });
    }
}

/*
 * Exercises calls through the module's own call screen. A CallController from
 * IntercomGateTest.newController starts a call, the test picks a unit where the app would show a
 * list, and the recorded CallActivity start is then built and driven. Setup grants the microphone
 * and storage permissions and feeds the recorder a steady tone, so the audio checks can tell real
 * sound from silence on IntercomDevice. Each test ends by closing the screen, destroying the
 * module service and removing the audio source, in that order.
 */
package app.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.view.View;

import com.bratetix.module.ModuleService;
import com.bratetix.module.ui.call.CallActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

import app.audio2.WebRtcAudioRecord;
import app.calbevex.VipDatabase;
import app.call2.CallService;
import app.call2.KeyValue;
import app.drawable.ViewIds;
import app.intercom.call.CallController;
import dialog.DialogResultListener;
import intercom.IntercomCallback;
import stubs.intercom.IntercomDevice;
import support.AppTestBase;

/** Calls of the apartment through the module's call screen, against the stand-in intercom. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntercomCallTest {
    private Application app;
    private ServiceController<ModuleService> service;
    private CallController controller;
    /**
     * Set by showCallScreen(); it stays null when a test never reached the call screen.
     */
    private ActivityController<CallActivity> screen;

    @Before
    public void setUp() {
        AppTestBase.initNativeGraphics();
        ModuleHost.newProcess();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the microphone hears a 300 Hz tone
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Kept across reads so that the sine continues from where the last buffer stopped,
            // instead of restarting at zero.
            int sample;

            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                // Each read blocks for 10 ms, which paces the samples roughly like a live
                // microphone.
                sleep(10);
                // The duplicate shares the buffer's bytes but has its own position, limit and byte
                // order, so writing through it leaves the caller's buffer state and order
                // unchanged.
                ByteBuffer out = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                out.clear();
                // size counts bytes and each sample is a two-byte little-endian short, so a size
                // of 320 gives 160 samples. With the phase stepped for 16000 samples a second,
                // those 160 samples are 10 ms of a 300 Hz sine with a peak of 6000.
                for (int i = 0; i < size / 2; i++, sample++) {
                    out.putShort((short) (6000 * Math.sin(2 * Math.PI * 300 * sample / 16000.0)));
                }
                // Reports the whole requested size as filled.
                return size;
            }
        });
        service = ModuleHost.install(app);
        controller = IntercomGateTest.newController(app, true);
    }

    @After
    public void tearDown() {
        // Stepping through pause, stop and destroy runs the activity's normal shutdown before the
        // service it uses goes away.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        service.destroy();
        // Removing the source keeps the tone from reaching a later test's recorder.
        ShadowAudioRecord.clearSource();
    }

    /** A test call to the first entrance panel; returns its call screen once the panel answered. */
    private CallActivity callEntrancePanel() {
        // One-element arrays serve as holders that the anonymous callback can fill, since a
        // captured local must be effectively final.
        DialogResultListener[] choice = new DialogResultListener[1];
        List<? extends KeyValue>[] units = new List[1];
        // TEST_CALL asks for a unit choice, and this callback keeps the list and its listener
        // instead of showing a dialog.
        controller.startCall("TEST_CALL", new IntercomCallbackAdapter() {
            @Override
            public void onSelectExternalUnit(List<? extends KeyValue> list, DialogResultListener listener) {
                units[0] = list;
                choice[0] = listener;
            }
        });
        ModuleHost.runStart(app, service);
        ModuleHost.await("unit list", () -> choice[0] != null);
        assertEquals("Main Entrance Panel", units[0].get(0).value);
        // Answers the choice with the first unit, as tapping its row would.
        choice[0].onResult(null, 0, units[0].get(0));
        return showCallScreen();
    }

    private CallActivity showCallScreen() {
        ModuleHost.await("call screen", () -> {
            // Peeks so the intent stays queued until it is the call screen's;
            // getNextStartedActivity then takes it off the queue.
            android.content.Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && CallActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // setup() takes the activity through create, start and resume, using the intent the app
        // started it with.
        screen = Robolectric.buildActivity(CallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return screen.get();
    }

    @Test
    public void answeredCallCarriesAudioBothWaysAndShowsThePanelsPicture() {
        CallActivity screen = callEntrancePanel();
        // More than 10 packets each way shows a running call. An incoming peak above 1000 shows
        // that the tone, with its peak of 6000, got through rather than silence.
        ModuleHost.await("audio both ways", () -> IntercomDevice.get().audioPacketsIn() > 10
                && IntercomDevice.get().audioPeakIn() > 1000 && IntercomDevice.get().audioPacketsOut() > 10);
        // A drawable on the video view means at least one frame of the panel's picture was shown.
        ModuleHost.await("picture", () -> screen.videoImageView.getDrawable() != null);
        assertEquals(View.VISIBLE, screen.videoImageView.getVisibility());
    }

    @Test
    public void openDoorDuringTheCallReachesTheEngine() {
        CallActivity screen = callEntrancePanel();
        // The door button is awaited until it is visible, and only then clicked.
        ModuleHost.await("door button", () -> screen.openDoorButton.getVisibility() == View.VISIBLE);
        screen.openDoorButton.performClick();
        // 00000010/1 is the same door that the main gate test opens.
        ModuleHost.await("door opened", () -> IntercomDevice.get().openedDoors().contains("00000010/1"));
    }

    @Test
    public void muteStopsTheMicrophone() {
        CallActivity screen = callEntrancePanel();
        // Waits until audio flows and the screen reports answering, so the mute acts on a live
        // microphone.
        ModuleHost.await("talking", () -> IntercomDevice.get().audioPacketsIn() > 5 && screen.answering);
        // The current state is saved so the wait can detect the flip, whatever the starting value
        // was.
        boolean micMuted = screen.micMuted;
        screen.micButton.performClick();
        ModuleHost.await("mic icon", () -> screen.micMuted != micMuted);
        assertTrue(WebRtcAudioRecord.microphoneMute);
        int heard = IntercomDevice.get().audioPacketsIn();
        sleep(300);
        // After 300 ms at most one more packet may arrive, which allows for one packet already in
        // flight when the mute took effect.
        assertTrue(IntercomDevice.get().audioPacketsIn() <= heard + 1);
    }

    @Test
    public void hangUpReleasesTheCall() {
        CallActivity screen = callEntrancePanel();
        ModuleHost.await("connected", () -> screen.answering);
        screen.closeButton.performClick();
        // Released means no active call on the device and the end-of-call notice shown.
        ModuleHost.await("released", () -> IntercomDevice.get().activeCalls() == 0
                && screen.endCallNotifLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void recordingKeepsACallMemo() {
        CallActivity screen = callEntrancePanel();
        ModuleHost.await("connected", () -> screen.answering);
        // The header icon starts the recording, and pressing it again stops it.
        View rec = screen.findViewById(ViewIds.headerIcon);
        rec.performClick();
        ModuleHost.await("recording", () -> CallService.getInstance(app).getCurrentCall().recording);
        rec.performClick();
        // Exactly one memo row is expected, and its path must name a file that exists.
        Cursor memo = VipDatabase.getInstance(app).db.rawQuery("SELECT path FROM memo", null);
        assertEquals(1, memo.getCount());
        memo.moveToFirst();
        assertTrue(new File(memo.getString(0)).exists());
        memo.close();
    }

    @Test
    public void rtspCameraCallShowsTheCameraPicture() {
        boolean[] connected = new boolean[1];
        // An empty call name starts a connection with no unit choice, and here it leads to the
        // camera call.
        controller.startCall("", new IntercomCallbackAdapter() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        });
        ModuleHost.runStart(app, service);
        ModuleHost.await("connected", () -> connected[0]);
        // Once connected, Garage Camera reports call state 1. The screen is then expected to have
        // presenter call type 7 and the camera's name on the header's second line.
        assertEquals(1, CallService.getInstance(app).queryCallState("Garage Camera"));
        CallActivity screen = showCallScreen();
        assertNotNull(screen.presenter);
        assertEquals(7, screen.presenter.callType);
        assertTrue(screen.headerMessage.getText().toString().endsWith("\nGarage Camera"));
        ModuleHost.await("picture", () -> screen.videoImageView.getDrawable() != null);
    }

    /**
     * Also used by IntercomIncomingCallTest for its tone source; an interrupt fails the test
     * instead of silently cutting the wait short.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** An IntercomCallback that ignores everything. */
    static class IntercomCallbackAdapter implements IntercomCallback {
        /**
         * Tests override only the callbacks they record. Because this class is concrete but leaves
         * out callbacks such as onGateOpened, which IntercomGateTest overrides, those callbacks
         * must have default bodies in the interface.
         */
        @Override public void onConnecting() { }
        @Override public void onConnected() { }
        @Override public void onConnectionError() { }
        @Override public void onDisconnected() { }
        @Override public void onSelectExternalUnit(List<? extends KeyValue> list, DialogResultListener listener) { }
        @Override public void onCallStarted() { }
        @Override public void onCallEnded() { }
    }
}

package tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.event.Event;
import com.google.firebase.messaging.RemoteMessage;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.data.service.AppMonitorService;
import com.jalletia.residential.tablet.data.service.MyFirebaseMessagingService;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity;
import dialog.MessageDialogFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import support.AppTestBase;

/** Settings, idle dimming, the background watchdog, push messages and sign-out, from the program's start. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TabletJobsTest extends AppTestBase {
  private MainActivity main;

  /**
   * Stores the sign-in and the Comelit flag before launch(), so both are already in the session
   * store when MainActivity starts.
   */
  private void startSignedIn() throws Exception {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    sessionStore().putPlainString("SessionStore.IS_COMELIT_ENABLED", "false");
    main = launch();
  }

  private void openSettings() {
    main.findViewById(R.id.btn_side_settings).performClick();
    idle();
    // Stops here if the click did not land on the settings destination, because the finds that
    // follow expect settings views.
    assertEquals(R.id.dest_settings, main.navController.getCurrentDestination().getId());
  }

  /**
   * reduce((a, b) -> b) keeps the last match in the fragment list, so the most recently added
   * dialog is returned when several are stacked. Fragments whose dialog is gone are skipped, and
   * null means no dialog is showing.
   */
  private MessageDialogFragment dialog() {
    return (MessageDialogFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof MessageDialogFragment && ((DialogFragment) f).getDialog() != null)
        .reduce((a, b) -> b).orElse(null);
  }

  /**
   * Throws if no dialog is open. idle() runs what the OK click posted, so the caller sees either
   * the error or the dismissal.
   */
  private void answer(String input) {
    View view = dialog().requireView();
    ((EditText) view.findViewById(R.id.et_input_text)).setText(input);
    view.findViewById(R.id.tvOK).performClick();
    idle();
  }

  @Test
  public void ringTimeOutOfRangeIsRefusedAndAValidOneIsKept() throws Exception {
    startSignedIn();
    openSettings();
    main.findViewById(R.id.btnEditRingTime).performClick();
    idle();
    // 75 is outside 0 to 60, so the dialog stays open and the input shows the range hint as its
    // error.
    answer("75");
    assertEquals(main.getString(R.string.settings_hint_seconds, 0, 60),
        ((EditText) dialog().requireView().findViewById(R.id.et_input_text)).getError().toString());
    // A value inside the range closes the dialog, is stored as the text "30" and appears in the
    // ring-time label.
    answer("30");
    assertNull(dialog());
    assertEquals("30", sessionStore().getPlainString("SessionStore.INTERCOM_RING_TIME"));
    assertEquals(main.getString(R.string.settings_intercom_ring_time, "30"),
        ((TextView) main.findViewById(R.id.tvRingTime)).getText().toString());
  }

  @Test
  public void screenDimsAfterTheIdleTimeAndATouchWakesIt() throws Exception {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    sessionStore().putPlainString("SessionStore.IS_COMELIT_ENABLED", "false");
    sessionStore().putPlainString("SessionStore.APP_DIM_TIME", "5");
    sessionStore().putPlainString("SessionStore.APP_DIM_PERCENTAGE", "40");
    main = launch();
    View dimmer = main.findViewById(R.id.view_fake_dimmer);
    // With APP_DIM_TIME 5, the screen is not dimmed after 4 s of main-looper time but is after 6
    // s. At 40 percent the brightness becomes 1 - 0.40 = 0.6.
    idleFor(4_000);
    assertEquals(View.GONE, dimmer.getVisibility());
    idleFor(2_000);
    assertEquals(View.VISIBLE, dimmer.getVisibility());
    assertEquals(0.6f, main.getWindow().getAttributes().screenBrightness, 0.001f);
    // Called directly, as a touch would call it.
    main.onUserInteraction();
    idle();
    assertEquals(View.GONE, dimmer.getVisibility());
    assertEquals(1f, main.getWindow().getAttributes().screenBrightness, 0.001f);
  }

  @Test
  public void watchdogBringsTheAppBackAfterTheBackgroundTime() throws Exception {
    Context app = app();
    AppMonitorService service = Robolectric.buildService(AppMonitorService.class).create().get();
    // Two start commands, with start ids 1 and 2. Afterwards the service must run in the
    // foreground with a notification that opens SplashScreenActivity.
    service.onStartCommand(new Intent().putExtra("AppMonitorService.EXTRA_DATA", new Event(3, "1")), 0, 1);
    service.onStartCommand(new Intent().putExtra("AppMonitorService.EXTRA_DATA", new Event(1, null)), 0, 2);
    Notification running = shadowOf(service).getLastForegroundNotification();
    assertEquals(SplashScreenActivity.class.getName(),
        shadowOf(running.contentIntent).getSavedIntent().getComponent().getClassName());
    // Polls in real time for up to 10 s. peekNextStartedActivity leaves the intent in place
    // between polls.
    await("the launcher started again", () -> {
      Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
      return started != null && started.getComponent().getClassName().equals(SplashScreenActivity.class.getName());
    });
    service.onDestroy();
  }

  @Test
  public void pushMessageIsShownAsANotification() throws Exception {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    Bundle push = new Bundle();
    push.putString("gcm.n.e", "1");
    push.putString("gcm.n.title", "Parcel waiting at the lobby");
    push.putString("pushMessageType", "PARCEL");
    // Delivered straight to the service. The title is expected as the notification's content text,
    // and tapping it should open MainActivity.
    service.onMessageReceived(new RemoteMessage(push));
    NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    Notification shown = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("Parcel waiting at the lobby", shadowOf(shown).getContentText().toString());
    assertEquals(MainActivity.class.getName(),
        shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
  }

  @Test
  public void signOutClearsTheSessionAndShowsTheLogin() throws Exception {
    startSignedIn();
    openSettings();
    main.findViewById(R.id.tvSignOut).performClick();
    idle();
    assertNull(sessionStore().getUserData());
    assertEquals(R.id.dest_login, main.navController.getCurrentDestination().getId());
    assertEquals(View.GONE, main.findViewById(R.id.side_bar).getVisibility());
  }

  @Test
  public void crashTestThrowsOnPurpose() throws Exception {
    startSignedIn();
    openSettings();
    // Passes only if the click throws NullPointerException synchronously, on the test's thread.
    assertThrows(NullPointerException.class, () -> main.findViewById(R.id.tvCrash).performClick());
  }
}

/*
 * Runs the login navigation graph end to end under Robolectric: password login, a new-device login
 * by SMS code, fallback from a stored biometric login, tablet reset, sign-up, unit selection,
 * forgotten password and the terms page. Each test seeds the session store where needed, launches
 * the main activity, and works the current screen through find, type and click. type and click
 * idle the looper after acting, and awaitAt polls until the destination is current and its view
 * exists. Side channels reach the backend directly: codeSentTo reads the last SMS code it sent,
 * and post triggers a decision by the main account holder.
 */
package com.jalletia.resi_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import dialog.MessageDialogFragment;
import java.net.URL;
import java.util.Scanner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import session.SessionStore;
import support.AppTestBase;

/** The login graph's jobs, each from the program's start against the stand-in backend. */
public class LoginJobsTest extends AppTestBase {
  private MainActivity main;

  @Test
  public void passwordLoginStoresTheSessionAndOpensHome() throws Exception {
    // Seeding the installation id makes this device count as already registered to the user, so no
    // phone code step comes between login and home.
    sessionStore().putSecureString("SessionStore.INSTALLATION_ID", "tablet-alice-1");
    main = launch();
    type(R.id.et_username, "alice");
    click(R.id.tv_login);
    // The username alone fails local validation and no request is sent, so the error is readable
    // without waiting.
    assertEquals("This field is required.", ((TextInputLayout) find(R.id.password_layout)).getError());

    type(R.id.et_password, "wrong");
    click(R.id.tv_login);
    await("error", () -> dialog() != null);
    assertEquals("Invalid username or password.", dialogText());
    dialogOk();

    type(R.id.et_password, "Alice#2024");
    click(R.id.tv_login);
    awaitAt(R.id.dest_controls);
    SessionStore store = sessionStore();
    // The unit id 12 comes from the backend's record for this user, saved into the session store
    // on a successful login.
    assertEquals(12L, store.getUserData().getUnit().getId());
    assertFalse(store.getPlainString("SessionStore.LOGIN_TIME").isEmpty());
    assertEquals("Alice", store.getUserProfile().getPersonDetails().getFirstName());
  }

  @Test
  public void newDeviceLogsInWithTheCodeSentToThePhone() throws Exception {
    main = launch();
    type(R.id.et_username, "bob");
    type(R.id.et_password, "Bob#2024");
    click(R.id.tv_login);
    awaitAt(R.id.dest_otp);
    assertTrue(text(R.id.tv_enter_otp_desc).startsWith("This is a new device."));

    // Advancing 61 s of looper time runs out the resend countdown, which hides the counter and
    // lets the resend link be used.
    idleFor(61_000);
    assertEquals(View.GONE, find(R.id.tv_resend_counter).getVisibility());
    String first = codeSentTo("bob");
    click(R.id.tv_resend_code);
    await("the timer again", () -> find(R.id.tv_resend_counter).getVisibility() == View.VISIBLE);
    // A resend must issue a new code, so the second code fetched differs from the first.
    assertNotEquals(first, codeSentTo("bob"));

    type(R.id.et_otp, codeSentTo("bob"));
    click(R.id.tv_next);
    awaitAt(R.id.dest_controls);
    // Completing the code step stores an installation id, registering this tablet for the user.
    assertFalse(sessionStore().getSecureStringOrEmpty("SessionStore.INSTALLATION_ID", "").isEmpty());
  }

  @Test
  public void storedBiometricLoginWithoutItsKeyFallsBackToThePassword() throws Exception {
    // A stored cipher-text wrapper with no matching key in the keystore makes the biometric login
    // fail at startup.
    sessionStore().putSecureString("SessionStore.CIPHER_TEXT_WRAPPER",
        "{\"ciphertext\":[1,2,3],\"initializationVector\":[1,2,3,4,5,6,7,8,9,10,11,12]}");
    main = launch();
    await("fallback", () -> dialog() != null);
    assertEquals("Login using username and password is required.", dialogText());
    // The unusable wrapper is cleared, so the next start goes straight to the password login.
    assertEquals("", sessionStore().getSecureStringOrEmpty("SessionStore.CIPHER_TEXT_WRAPPER", ""));
  }

  @Test
  public void resetFreesATabletRegisteredToAnotherAccount() throws Exception {
    // The installation id belongs to another user, so both sign-up and this user's login hit the
    // "registered elsewhere" path.
    sessionStore().putSecureString("SessionStore.INSTALLATION_ID", "tablet-bob-1");
    main = launch();
    click(R.id.tv_sign_up);
    assertEquals(main.getString(R.string.login_previously_message), dialogText());
    // Cancel dismisses the sign-up warning and leaves the stored installation id untouched.
    dialog().requireView().findViewById(R.id.tvCancel).performClick();
    idle();

    type(R.id.et_username, "alice");
    type(R.id.et_password, "Alice#2024");
    click(R.id.tv_login);
    await("reset offer", () -> dialog() != null);
    assertEquals("This tablet is registered to another account. Reset it to sign in here.", dialogText());
    dialogOk();
    // Accepting the reset clears the installation id, after which sign-up opens normally.
    await("reset", () -> sessionStore().getSecureStringOrEmpty("SessionStore.INSTALLATION_ID", "").isEmpty());
    awaitAt(R.id.dest_login);
    click(R.id.tv_sign_up);
    awaitAt(R.id.dest_sign_up);
  }

  @Test
  public void signUpTakesPhoneCodeAndDetails() throws Exception {
    main = launch();
    click(R.id.tv_sign_up);
    awaitAt(R.id.dest_sign_up);
    type(R.id.et_contact_number, "91234567");
    click(R.id.tv_next);
    awaitAt(R.id.dest_otp);
    // The backend files the code under the number with 65 put in front of the eight digits typed.
    type(R.id.et_otp, codeSentTo("6591234567"));
    click(R.id.tv_next);
    awaitAt(R.id.dest_sign_up_details);

    type(R.id.et_name, "Dan");
    type(R.id.et_email, "dan@example.com");
    type(R.id.et_password, "Dan12345");
    type(R.id.et_confirm_password, "Dan12346");
    click(R.id.tv_next);
    // Mismatched passwords are caught locally, so the error shows without a round trip.
    assertEquals("The passwords do not match.", ((TextInputLayout) find(R.id.confirm_password_layout)).getError());
    type(R.id.et_confirm_password, "Dan12345");
    click(R.id.tv_next);
    awaitAt(R.id.dest_account_created);
    assertFalse(sessionStore().getSecureStringOrEmpty("SessionStore.INSTALLATION_ID", "").isEmpty());
    assertEquals("dan@example.com", sessionStore().getUserData().getResidentAccount().getUserName());
  }

  @Test
  public void unitWithMainAccountAsksItsHolderAndOneWithoutIsVerifiedByQrCode() throws Exception {
    // The QR scanner screen needs the camera permission to open.
    shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    loginWithoutUnit("carol", "Carol#2024");
    type(R.id.et_single_unit_number, "#12-34");
    click(R.id.tv_next);
    awaitAt(R.id.dest_verify_sub_user);
    assertEquals("Your request was sent to the main account holder of #12-34.", text(R.id.tv_notified_desc));

    // Going back to the unit screen lets the same user try a second unit number.
    main.navController.popBackStack();
    idle();
    type(R.id.et_single_unit_number, "#03-01");
    click(R.id.tv_next);
    awaitAt(R.id.dest_verify_main_user);
    click(R.id.tv_scan);
    awaitAt(R.id.dest_qr_scanner);
    // The generated QR image is fed to the scanner as a preview frame, and the assertion requires
    // the call to report true.
    assertTrue(CodeScanner.onPreviewFrame(qrCode("HA1-03-01-c27e")));
    awaitAt(R.id.dest_controls);
    assertEquals(14L, sessionStore().getUserData().getUnit().getId());
    assertEquals("Carol", sessionStore().getUserProfile().getPersonDetails().getFirstName());
  }

  @Test
  public void subUserGoesHomeOnceTheMainAccountHolderApproves() throws Exception {
    loginWithoutUnit("dave", "Dave#2024");
    type(R.id.et_single_unit_number, "#12-35");
    click(R.id.tv_next);
    awaitAt(R.id.dest_verify_sub_user);
    // Acts as the main account holder approving the request, straight on the backend.
    post("_test/unit-requests/decide?user=dave&approve=true");
    // the screen asks again every 5 s
    await("home", () -> {
      // Each poll advances a second of looper time, so the screen's periodic re-check comes round
      // within a few polls.
      idleFor(1_000);
      return at() == R.id.dest_controls;
    });
    assertEquals(13L, sessionStore().getUserData().getUnit().getId());
  }

  @Test
  public void unitNumberTypedBeforeTheAppWasLeftStillGoesOn() throws Exception {
    loginWithoutUnit("dave", "Dave#2024");
    type(R.id.et_single_unit_number, "#12-35");
    // Pausing and resuming the activity must leave the typed unit number in place for Next to use.
    controller.pause().resume();
    click(R.id.tv_next);
    awaitAt(R.id.dest_verify_sub_user);
  }

  @Test
  public void forgottenPasswordSendsAResetLink() throws Exception {
    main = launch();
    click(R.id.tv_forget_password);
    awaitAt(R.id.dest_forget_password);
    type(R.id.et_username, "Alice");
    click(R.id.tv_submit);
    await("confirmation", () -> dialog() != null);
    assertEquals("A link to reset the password of Alice has been sent.", dialogText());
    dialogOk();
    awaitAt(R.id.dest_login);
  }

  @Test
  public void termsOpenInTheAppsWebPage() throws Exception {
    main = launch();
    click(R.id.tv_terms_of_use);
    awaitAt(R.id.dest_web_view);
    WebView web = (WebView) find(R.id.webView);
    // Only the last URL the WebView was asked to load is checked; no page is fetched.
    assertEquals("https://portal-a.example/terms", shadowOf(web).getLastLoadedUrl());
  }

  /** Logs in on the user's registered tablet; with no unit yet, the unit screen follows. */
  private void loginWithoutUnit(String user, String password) {
    // The installation id is built to match the tablet the backend holds for this user, so login
    // skips the phone code step.
    sessionStore().putSecureString("SessionStore.INSTALLATION_ID", "tablet-" + user + "-1");
    main = launch();
    type(R.id.et_username, user);
    type(R.id.et_password, password);
    click(R.id.tv_login);
    // A user with no unit is sent to the account-created screen, which hosts the unit number
    // field.
    awaitAt(R.id.dest_account_created);
  }

  private Fragment screen() {
    return main.getSupportFragmentManager().findFragmentById(R.id.main_container)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private int at() {
    return main.navController.getCurrentDestination().getId();
  }

  private void awaitAt(int destination) {
    // Requiring the view as well keeps find() from failing while the new fragment is still being
    // created.
    await(main.getResources().getResourceEntryName(destination), () -> at() == destination && screen().getView() != null);
  }

  private View find(int id) {
    return screen().requireView().findViewById(id);
  }

  private String text(int id) {
    return ((TextView) find(id)).getText().toString();
  }

  /**
   * setText fires the field's text listeners, and the idle lets their effects run before the next
   * step.
   */
  private void type(int id, String text) {
    ((TextView) find(id)).setText(text);
    idle();
  }

  private void click(int id) {
    find(id).performClick();
    idle();
  }

  /**
   * The first MessageDialogFragment with a view, or null while none is shown; the await lambdas
   * rely on that null.
   */
  private MessageDialogFragment dialog() {
    for (Fragment f : main.getSupportFragmentManager().getFragments())
      if (f instanceof MessageDialogFragment && f.getView() != null) return (MessageDialogFragment) f;
    return null;
  }

  private String dialogText() {
    return ((TextView) dialog().requireView().findViewById(R.id.tvMessage)).getText().toString();
  }

  private void dialogOk() {
    dialog().requireView().findViewById(R.id.tvOK).performClick();
    idle();
  }

  /** The SMS the stand-in backend sent last to the user or number. */
  private static String codeSentTo(String to) {
    // The \A delimiter makes next() return the whole response as one token.
    try (Scanner in = new Scanner(new URL(backend.url() + "_test/otp?to=" + to).openStream())) {
      JsonObject reply = JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
      return reply.getAsJsonObject("entity").get("code").getAsString();
    } catch (java.io.IOException e) {
      // On a read failure the result is empty; an empty code then fails in the test rather than
      // here.
      return "";
    }
  }

  private static void post(String path) throws Exception {
    // The decision endpoint takes its arguments in the query string, so an empty body is enough.
    Request request = new Request.Builder().url(backend.url() + path).post(RequestBody.create(new byte[0])).build();
    // Closing the response releases its connection.
    new OkHttpClient().newCall(request).execute().close();
  }

  private static Bitmap qrCode(String text) throws Exception {
    // The QR matrix is 240 by 240, the same size as the bitmap drawn from it, so every module maps
    // to pixels one to one.
    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
    Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < 240; y++)
      for (int x = 0; x < 240; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
    return bitmap;
  }
}

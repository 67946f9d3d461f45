package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.drareza.associate.AssociateDeviceDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;
import support.AppTestBase;

/**
 * Device trust from the program's start: opening the controls home with a signed-in resident of a
 * unit that needs a trusted device refreshes the device session, and associates the tablet when the
 * backend finds it not associated. Device commands go out only once IS_DRAREZA_RENEWED is "true".
 */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DeviceTrustTest extends AppTestBase {
  private static final String RESIDENT = "api/condos/1/condo-units/13/residents/2/";

  /** Each test starts from a backend with no trusted device. */
  @Before
  public void freshBackend() {
    backend.stop();
    backend = BackendServer.start(0);
    System.setProperty("backend.url", backend.url());
  }

  /** Opens the app on the controls home; its refresh dialog renews the session 100 ms after it shows. */
  private MainActivity launchControls() {
    MainActivity main = launch();
    idleFor(200);
    return main;
  }

  private String renewed() {
    return sessionStore().getString("SessionStore.IS_DRAREZA_RENEWED");
  }

  private String secure(String key) {
    return sessionStore().getSecureStringOrEmpty(key, "");
  }

  private JsonObject call(String method, String path, JsonObject body) throws Exception {
    Request.Builder request = new Request.Builder().url(backend.url() + path);
    if (body != null) request.method(method, RequestBody.create(body.toString(), MediaType.get("application/json")));
    try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
      return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }
  }

  @Test
  public void automaticAssociationStoresTrustedDevice() throws Exception {
    signIn("bob", "Bob#2024", "tablet-bob-1");
    launchControls();
    await("trusted device stored", () -> !secure("SessionStore.TRUSTED_DEVICE").isEmpty());
    JsonObject device = JsonParser.parseString(secure("SessionStore.TRUSTED_DEVICE")).getAsJsonObject();
    assertEquals("tablet-bob-1", device.get("installationId").getAsString());
    assertEquals(1, call("GET", RESIDENT + "trusted-devices?installationId=tablet-bob-1", null)
        .getAsJsonArray("entities").size());
  }

  @Test
  public void notAssociatedDeviceStaysRefusedUntilTheDialogAssociatesIt() throws Exception {
    signIn("bob", "Bob#2024", "tablet-bob-1");
    sessionStore().putSecureString("SessionStore.INSTALLATION_ID", "");
    shadowOf(app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
        "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
    MainActivity main = launchControls();
    await("association dialog", () -> main.getSupportFragmentManager()
        .findFragmentByTag(AssociateDeviceDialogFragment.class.getCanonicalName()) != null);
    AssociateDeviceDialogFragment dialog = (AssociateDeviceDialogFragment) main.getSupportFragmentManager()
        .findFragmentByTag(AssociateDeviceDialogFragment.class.getCanonicalName());
    assertNotEquals("true", renewed());

    await("security code sent", () -> dialog.progressDialog == null);
    String code = call("GET", "_test/otp?to=bob", null).getAsJsonObject("entity").get("code").getAsString();
    dialog.codeInput.setText(code);
    dialog.deviceNameInput.setText("Hall tablet");
    dialog.confirmButton.performClick();
    await("commands unlocked", () -> "true".equals(renewed()));
    assertTrue(secure("SessionStore.TRUSTED_DEVICE").contains("Hall tablet"));
    assertEquals(secure("SessionStore.INSTALLATION_ID"),
        JsonParser.parseString(secure("SessionStore.TRUSTED_DEVICE")).getAsJsonObject().get("installationId").getAsString());
  }

  @Test
  public void refreshOfAssociatedDeviceUnlocksCommands() throws Exception {
    JsonObject device = new JsonObject();
    device.addProperty("displayName", "Hall tablet");
    device.addProperty("authMethod", "NONE");
    device.addProperty("installationId", "tablet-bob-1");
    call("POST", RESIDENT + "trusted-devices", device);
    signIn("bob", "Bob#2024", "tablet-bob-1");
    launchControls();
    await("commands unlocked", () -> "true".equals(renewed()));
    assertEquals("true", secure("SessionStore.IS_DRAREZA_ASSOCIATED"));
  }
}

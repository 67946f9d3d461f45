package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import support.AppTestBase;

/** The tablet's home controls from the program's start, against the stand-in backend (alice's unit 12). */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HomeControlsTest extends AppTestBase {
  private View root;
  private MainActivity main;

  /** Signs alice in, opens the given rooms and starts the app on its home controls. */
  private void start(String expandedRooms) throws IOException {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    sessionStore().putPlainString("SessionStore.EXPANDED_DEVICES", expandedRooms);
    main = launch();
    root = main.getWindow().getDecorView();
    assertEquals(R.id.dest_controls, main.navController.getCurrentDestination().getId());
  }

  @Test
  public void switchedDeviceIsReadBackFromTheBackend() throws Exception {
    start("[101]");
    await("the rooms", () -> find(root, "Ceiling Light") != null);
    row(find(root, "Ceiling Light")).findViewById(R.id.control_switch).performClick();
    await("the device's new state", () -> "on".equals(state(201).get("status").getAsString()));
  }

  @Test
  public void roomHiddenInSettingsStaysOffTheHome() throws Exception {
    start("[]");
    root.findViewById(R.id.btn_side_settings).performClick();
    await("the settings' rooms", () -> root.findViewById(R.id.rvRooms) != null
        && find(root.findViewById(R.id.rvRooms), "Living Room") != null);
    row(find(root.findViewById(R.id.rvRooms), "Living Room")).performClick();
    root.findViewById(R.id.btn_side_home_controls).performClick();
    await("the home without the hidden room", () -> root.findViewById(R.id.rvRooms) == null
        && find(root, "Bedroom") != null && find(root, "Living Room") == null);
  }

  @Test
  public void everyRoomHiddenShowsTheNote() throws Exception {
    sessionStorePut("SessionStore.ROOMS_VISIBILITY_LIST", "[]");
    start("[]");
    await("the note", () -> find(root, main.getString(R.string.controls_no_visible_rooms)) != null);
    assertNull(find(root, "Bedroom"));
  }

  @Test
  public void changeMadeElsewhereReloadsTheRooms() throws Exception {
    start("[101]");
    await("the rooms", () -> find(root, "Living Blinds") != null);
    put(204, "{\"status\":\"on\"}");
    await("the reloaded state",
        () -> "ON".contentEquals(((TextView) row(find(root, "Living Blinds")).findViewById(R.id.control_status)).getText()));
  }

  @Test
  public void temperatureChangeOnTheDetailsIsSent() throws Exception {
    start("[102]");
    openDetails("Bedroom Aircon");
    await("the set point", () -> find(root, "24°C") != null);
    root.findViewById(R.id.btn_temp_up).performClick();
    await("the new set point", () -> state(205).get("temperature").getAsInt() == 25);
  }

  @Test
  public void historyListsTheDeviceEvents() throws Exception {
    start("[101]");
    openDetails("Ceiling Light");
    await("the history button", () -> find(root, "History") != null);
    find(root, "History").performClick();
    await("the history", () -> find(root, "status: off") != null);
    assertEquals(R.id.dest_device_history, main.navController.getCurrentDestination().getId());
  }

  private void openDetails(String device) {
    await("the device", () -> find(root, device) != null);
    // as a user waits for the home's loading bar: commands go out once device trust is renewed
    await("the renewed session", () -> "true".equals(sessionStore().getString("SessionStore.IS_DRAREZA_RENEWED")));
    row(find(root, device)).performClick();
    await("the details", () -> main.navController.getCurrentDestination().getId() == R.id.dest_smart_device_details);
  }

  private void sessionStorePut(String key, String value) {
    sessionStore().putPlainString(key, value);
  }

  /** The list row that holds the view. */
  static View row(View view) {
    while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
    return view;
  }

  /** Whether a dialog on screen shows the text. */
  static boolean dialogShows(String text) {
    return ShadowDialog.getShownDialogs().stream()
        .anyMatch(dialog -> dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null);
  }

  /** The shown view whose text is exactly the given one. */
  static TextView find(View view, String text) {
    if (!view.isShown()) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The device's state ("data") as the backend holds it. */
  JsonObject state(long deviceId) {
    String body = call(new Request.Builder().url(devices(deviceId)));
    return JsonParser.parseString(JsonParser.parseString(body).getAsJsonObject()
        .getAsJsonObject("entity").get("data").getAsString()).getAsJsonObject();
  }

  /** Changes the device's state as another client of the unit would. */
  void put(long deviceId, String data) {
    JsonObject body = new JsonObject();
    body.addProperty("id", deviceId);
    body.addProperty("data", data);
    call(new Request.Builder().url(devices(deviceId))
        .put(RequestBody.create(body.toString(), MediaType.get("application/json"))));
  }

  private String devices(long deviceId) {
    return backend.url() + "api/condos/1/condo-units/12/smart-devices/" + deviceId;
  }

  private String call(Request.Builder request) {
    String cookie = sessionStore().getSecurePreferences().getStringSet("SessionStore.COOKIES", null).iterator().next();
    try (Response response = new OkHttpClient().newCall(request.header("Cookie", cookie).build()).execute()) {
      return response.body().string();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}

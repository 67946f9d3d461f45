/*
 * Runs the smart-control screens for rooms, scenes and routines on a signed-in 1280x800 landscape
 * tablet and checks what each change leaves on the backend. Every test starts signed in. It opens
 * a screen from a side-bar button or a home-controls tile, acts on views found by id or by row
 * text, then reads the backend's JSON over HTTP with get and matches raw substrings. until wraps
 * await so that each poll also advances the main looper 50 ms, letting delayed posts and the
 * snackbar queue run. The backend's data outlives one test, so some tests locate rows by position
 * and not by name.
 */
package com.jalletia.resi_smart_controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jalletia.resi_smart_controls.ui.main.view.RoomsDragCallback;
import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import support.AppTestBase;

/** Rooms, scenes and routines, opened from the home controls' tiles of a signed-in tablet. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RoomsScenesRoutinesTest extends AppTestBase {
  /**
   * The unit's API prefix, which get() and post() put after the backend URL.
   */
  private static final String U = "api/condos/1/condo-units/12/";
  private MainActivity main;

  /**
   * Runs before every test, so each one begins on the launched main activity.
   */
  @Before
  public void signedIn() throws IOException {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    main = launch();
  }

  private Fragment screen() {
    return main.getSupportFragmentManager().findFragmentById(R.id.main_container)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private <T extends View> T view(int id) {
    // Null-safe at both steps, so the polling lambdas can call it before a screen or its view
    // exists.
    View root = screen() == null ? null : screen().getView();
    return root == null ? null : root.findViewById(id);
  }

  /** The screen's list once it shows at least this many rows. */
  private RecyclerView list(int id, int rows) {
    // Waits on the adapter's item count rather than on laid-out children, so off-screen rows still
    // count.
    until(rows + " rows", () -> view(id) != null && ((RecyclerView) view(id)).getAdapter() != null
        && ((RecyclerView) view(id)).getAdapter().getItemCount() >= rows);
    return view(id);
  }

  private View row(RecyclerView list, int i) {
    // Only rows that are laid out have a view holder; any other position gives null and this
    // throws.
    return list.findViewHolderForAdapterPosition(i).itemView;
  }

  private void save() {
    // The top bar's right button serves as Save on edit screens and as Add on list screens.
    main.findViewById(R.id.tv_top_nav_right).performClick();
  }

  private DialogFragment dialog(String name) {
    until(name, () -> main.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f.getClass().getSimpleName().equals(name) && f.getView() != null));
    // When several dialogs of that class have been added, the last one in the manager's list is
    // returned.
    return (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f.getClass().getSimpleName().equals(name)).reduce((a, b) -> b).get();
  }

  private static void press(View button) {
    // The view is put in the pressed state before the click, so listeners run while it is pressed.
    button.setPressed(true);
    button.performClick();
  }

  /** What the backend now holds, read past the app. */
  private static String get(String path) {
    try {
      // Reads the unit's data directly, not through the app, to see what the app actually saved.
      return new String(new URL(backend.url() + U + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Adds to the backend past the app, as another client of the unit would. */
  private static void post(String path, String json) {
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(backend.url() + U + path).openConnection();
      c.setRequestMethod("POST");
      c.setRequestProperty("Content-Type", "application/json");
      c.setDoOutput(true);
      c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
      // Any status other than 200 fails the test at this point.
      assertEquals(200, c.getResponseCode());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The row of a list whose view of this id shows this text. */
  private View row(RecyclerView list, int textId, String text) {
    // Only rows on screen are searched. The unbounded loop after the wait ends because the wait
    // has already seen the text.
    until(text, () -> {
      for (int i = 0; i < list.getChildCount(); i++)
        if (text.equals(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString())) return true;
      return false;
    });
    for (int i = 0; ; i++)
      if (text.equals(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString())) return list.getChildAt(i);
  }

  private void awaitScreen(String name) {
    // Screens are matched by simple class name, so two fragments with the same name in different
    // packages would both match.
    until(name, () -> screen() != null && screen().getClass().getSimpleName().equals(name) && screen().getView() != null);
  }

  /** From the side bar's smart controls, the tile of this title. */
  private void open(int tile, String screen) {
    main.findViewById(R.id.btn_side_smart_controls).performClick();
    awaitScreen("ControlsFragment");
    // The controls grid must show at least three tiles before the titled one is picked.
    row(list(R.id.rv_controls_category, 3), R.id.tv_title, main.getString(tile)).performClick();
    awaitScreen(screen);
  }

  /** Waits for the backend's answers, letting the main looper's clock run (delayed posts, snackbar queue). */
  private void until(String what, java.util.function.BooleanSupplier done) {
    await(what, () -> {
      // Each poll first advances the looper's clock, so time-driven work such as snackbar display
      // makes progress.
      idleFor(50);
      return done.getAsBoolean();
    });
  }

  private void snackbar(String text) {
    until(text, () -> {
      // The snackbar's text view is looked up by the Material library's id across the whole
      // activity.
      View bar = main.findViewById(com.google.android.material.R.id.snackbar_text);
      return bar != null && ((TextView) bar).getText().toString().equals(text);
    });
  }

  @Test
  public void roomsReorderedAndSaved() {
    open(R.string.controls_rooms, "RoomsFragment");
    RecyclerView rooms = list(R.id.rv_list, 4);
    View bedroom = row(rooms, R.id.tv_room, "Bedroom");
    View living = row(rooms, R.id.tv_room, "Living Room");
    // Bedroom's drag handle touched, then dragged onto Living Room
    bedroom.findViewById(R.id.btn_shuffle).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    // The callback's onMove is called directly with the two rows' view holders, without an item
    // touch helper.
    new RoomsDragCallback((RoomsFragment) screen(), 3).onMove(rooms, rooms.getChildViewHolder(living), rooms.getChildViewHolder(bedroom));
    // Leaving the list by opening a room is what makes the new order get saved before the check
    // below.
    row(rooms, R.id.tv_room, "Bedroom").performClick();
    awaitScreen("ManageRoomsFragment");
    String groups = get("smart-device-groups?viewFormat=EXTMAX");
    // The check relies on the backend listing groups in their saved order.
    assertTrue(groups.indexOf("\"Bedroom\"") < groups.indexOf("\"Living Room\""));
  }

  @Test
  public void roomDraggedPastTwoRowsIsSavedWhereItWasDropped() {
    open(R.string.controls_rooms, "RoomsFragment");
    RecyclerView rooms = list(R.id.rv_list, 4);
    // by position, since the class's backend keeps the order another test saved: the second row onto the fourth
    String[] names = new String[4];
    // Names are quoted so that indexOf matches whole JSON string values.
    for (int i = 0; i < 4; i++) names[i] = "\"" + ((TextView) rooms.getChildAt(i).findViewById(R.id.tv_room)).getText() + "\"";
    rooms.getChildAt(1).findViewById(R.id.btn_shuffle).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    // Moving the second row past two others reorders rows A, B, C, D into A, C, D, B, which the
    // two assertions below check.
    new RoomsDragCallback((RoomsFragment) screen(), 3).onMove(rooms, rooms.getChildViewHolder(rooms.getChildAt(1)), rooms.getChildViewHolder(rooms.getChildAt(3)));
    rooms.getChildAt(1).performClick();
    awaitScreen("ManageRoomsFragment");
    String groups = get("smart-device-groups?viewFormat=EXTMAX");
    assertTrue(groups.indexOf(names[2]) < groups.indexOf(names[3]));
    assertTrue(groups.indexOf(names[3]) < groups.indexOf(names[1]));
  }

  @Test
  public void roomMadeWithItsDevices() {
    open(R.string.controls_rooms, "RoomsFragment");
    list(R.id.rv_list, 4);
    save(); // the "Add" button of the rooms list
    awaitScreen("ManageRoomsFragment");
    ((EditText) view(R.id.et_name)).setText("Study");
    save();
    // The device list appears only once the room exists on the backend.
    until("room created", () -> view(R.id.layout_device_list).getVisibility() == View.VISIBLE);
    view(R.id.tv_manage).performClick();
    View picker = dialog("RoomDeviceDialog").requireView();
    RecyclerView devices = picker.findViewById(R.id.rv_list);
    press(row(devices, R.id.control_name, "Floor Lamp").findViewById(R.id.checkbox));
    press(row(devices, R.id.control_name, "Front Door").findViewById(R.id.checkbox));
    picker.findViewById(R.id.tv_ok).performClick();
    // Two rows confirm both picked devices came back from the picker.
    list(R.id.rv_devices, 2);
    save();
    awaitScreen("RoomsFragment");
    String study = get("smart-device-groups?viewFormat=EXTMAX");
    // Cutting the text at the Study entry keeps the earlier groups' devices out of the check.
    study = study.substring(study.indexOf("\"name\":\"Study\""));
    assertTrue(study.contains("Floor Lamp") && study.contains("Front Door"));
  }

  @Test
  public void roomRenamedWithAllItsDevicesTakenOutIsRefused() {
    open(R.string.controls_rooms, "RoomsFragment");
    row(list(R.id.rv_list, 4), R.id.tv_room, "Kitchen").performClick();
    awaitScreen("ManageRoomsFragment");
    RecyclerView devices = list(R.id.rv_devices, 2);
    ((EditText) view(R.id.et_name)).setText("Pantry");
    row(devices, 0).findViewById(R.id.btn_remove).performClick();
    until("one device left", () -> devices.getChildCount() == 1);
    // Once both devices are removed the room has none, and saving is refused with the snackbar
    // below.
    row(devices, 0).findViewById(R.id.btn_remove).performClick();
    save();
    snackbar(main.getString(R.string.controls_room_at_least_one_device));
    // Device 208 still sits in group 103 under the old name, which shows neither the rename nor
    // the removals reached the backend.
    assertTrue(get("smart-devices/208?viewFormat=EXTMAX").contains("\"smartDeviceGroup\":{\"id\":103,\"name\":\"Kitchen\""));
  }

  @Test
  public void roomScreenKeepsItsStateWhenTheAppIsLeft() {
    open(R.string.controls_rooms, "RoomsFragment");
    row(list(R.id.rv_list, 4), R.id.tv_room, "Bedroom").performClick();
    awaitScreen("ManageRoomsFragment");
    list(R.id.rv_devices, 2);
    // leaving the app: the system writes the saved state into a parcel
    Bundle state = new Bundle();
    controller.saveInstanceState(state);
    Parcel parcel = Parcel.obtain();
    state.writeToParcel(parcel, 0);
    // Writing the whole bundle to a parcel must succeed and yield data.
    assertTrue(parcel.dataSize() > 0);
    parcel.recycle();
  }

  @Test
  public void sceneRunSetsItsDevices() {
    open(R.string.controls_scenes, "ScenesFragment");
    row(list(R.id.rv_list, 2), R.id.tv_scene_name, "Away").findViewById(R.id.tv_run_scene).performClick();
    snackbar("Away triggered");
    // The escaped quotes show the status is held inside a JSON string, so the match is against its
    // escaped form.
    assertTrue(get("smart-devices/207?viewFormat=EXTMAX").contains("\\\"status\\\":\\\"locked\\\""));
  }

  @Test
  public void tabletScenesRunFromTheSideBar() {
    main.findViewById(R.id.btn_side_scenes).performClick();
    until("tablet scenes", () -> screen() instanceof com.jalletia.residential.tablet.ui.main.view.ScenesFragment);
    row(list(R.id.rv_list, 2), R.id.tv_scene_name, "Good Morning").findViewById(R.id.tv_run_scene).performClick();
    snackbar("Good Morning triggered");
    // Device 204 is one the Good Morning scene turns on.
    assertTrue(get("smart-devices/204?viewFormat=EXTMAX").contains("\\\"status\\\":\\\"on\\\""));
  }

  @Test
  public void tabletSceneDeletedFromTheSideBar() {
    // A scene added behind the app's back, which the list must show after it loads.
    post("smart-scenes", "{\"name\":\"Evening\",\"logoUrl\":\"\"}");
    main.findViewById(R.id.btn_side_smart_controls).performClick(); // Devices shows the phone's bottom bar
    awaitScreen("ControlsFragment");
    main.findViewById(R.id.btn_side_scenes).performClick();
    until("tablet scenes", () -> screen() instanceof com.jalletia.residential.tablet.ui.main.view.ScenesFragment);
    // The tablet's scenes screen hides the bottom bar that the Devices screen shows.
    assertEquals(View.GONE, main.findViewById(R.id.bottom_nav_view).getVisibility());
    RecyclerView scenes = list(R.id.rv_list, 3);
    // Item count taken before deleting, so the later checks compare against one fewer.
    int before = scenes.getAdapter().getItemCount();
    row(scenes, R.id.tv_scene_name, "Evening").findViewById(R.id.btn_edit).performClick();
    awaitScreen("ManageScenesFragment");
    until("delete button", () -> view(R.id.btn_delete).getVisibility() == View.VISIBLE);
    view(R.id.btn_delete).performClick();
    dialog("MessageDialogFragment").requireView().findViewById(R.id.tvOK).performClick();
    until("one scene fewer", () -> screen() instanceof com.jalletia.residential.tablet.ui.main.view.ScenesFragment
        && view(R.id.rv_list) != null && ((RecyclerView) view(R.id.rv_list)).getAdapter().getItemCount() == before - 1);
    // The adapter count and the laid-out children are awaited separately, since the list is
    // redrawn after its data changes.
    until("the list redrawn", () -> ((RecyclerView) view(R.id.rv_list)).getChildCount() == before - 1);
    assertFalse(get("smart-scenes?viewFormat=EXTPUB").contains("Evening"));
    main.findViewById(R.id.btn_side_home_controls).performClick();
    awaitScreen("HomeControlsFragment");
    assertEquals(View.GONE, main.findViewById(R.id.bottom_nav_view).getVisibility());
  }

  @Test
  public void sceneMadeWithAnAction() {
    open(R.string.controls_scenes, "ScenesFragment");
    list(R.id.rv_list, 2);
    save();
    awaitScreen("ManageScenesFragment");
    RecyclerView actions = list(R.id.rv_devices, 1); // a new scene starts with one action
    ((EditText) view(R.id.et_name)).setText("Night");
    // The action's device button opens the device picker dialog.
    row(actions, 0).findViewById(R.id.btn_device).performClick();
    RecyclerView devices = dialog("DeviceListDialog").requireView().findViewById(R.id.rv_list);
    row(devices, R.id.control_name, "Mood Strip").performClick();
    until("device picked", () -> ((TextView) row(actions, 0).findViewById(R.id.btn_device)).getText().toString().equals("Mood Strip"));
    row(actions, 0).findViewById(R.id.btn_on_off).performClick();
    save();
    awaitScreen("ScenesFragment");
    String night = get("smart-scenes?viewFormat=EXTPUB");
    // (?s) lets the dot match line breaks; device 203 and the off command must both appear after
    // the Night entry.
    assertTrue(night.substring(night.indexOf("\"Night\"")).matches("(?s).*\"deviceId\":\"203\".*\"command\":\"off\".*"));
  }

  @Test
  public void routineDayTurnedOff() {
    open(R.string.controls_routines, "RoutinesFragment");
    View light = row(list(R.id.rv_list, 4), R.id.control_name, "Ceiling Light");
    // Before any change the Ceiling Light has one active routine.
    assertEquals("1 active routine", ((TextView) light.findViewById(R.id.control_status)).getText().toString());
    light.performClick();
    awaitScreen("RoutineDeviceFragment");
    // Row 0 of the week is Monday, as in openDay.
    CompoundButton monday = row(list(R.id.rv_list, 7), 0).findViewById(R.id.btn_toggle);
    // Toggling before the loaded state arrives would flip the wrong value, so the test waits for
    // checked.
    until("Monday loaded", monday::isChecked);
    press(monday);
    // The switch saves on its own, so the test polls the backend until Monday shows as disabled.
    until("Monday off", () -> get("smart-devices/201/schedule-config-groups?viewFormat=EXTPUB")
        .contains("\"dayOfWeek\":\"MONDAY\",\"enabled\":false"));
  }

  @Test
  public void routineDaySaved() {
    openDay(1); // Tuesday, no routine yet
    view(R.id.btn_add_action).performClick();
    save();
    // Success shows as any fragment whose tvTitle reads "Routine updated".
    until("saved", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
        && f.getView().findViewById(R.id.tvTitle) != null
        && "Routine updated".equals(((TextView) f.getView().findViewById(R.id.tvTitle)).getText().toString())));
    assertTrue(get("smart-devices/201/schedule-config-groups?viewFormat=EXTPUB").contains("TUESDAY"));
  }

  @Test
  public void duplicateTimeRefused() {
    openDay(3); // Thursday
    view(R.id.btn_add_action).performClick();
    view(R.id.btn_add_action).performClick(); // both start at 08:00
    save();
    View message = dialog("MessageDialogFragment").requireView();
    assertEquals("Two actions of this day have the same time.", ((TextView) message.findViewById(R.id.tvMessage)).getText().toString());
    // The refused save leaves no Thursday schedule on the backend.
    assertFalse(get("smart-devices/201/schedule-config-groups?viewFormat=EXTPUB").contains("THURSDAY"));
  }

  /** The routines of the Ceiling Light on one day of the week (0 = Monday). */
  private void openDay(int day) {
    // Both lists are awaited at their full length: four devices and seven days.
    open(R.string.controls_routines, "RoutinesFragment");
    row(list(R.id.rv_list, 4), R.id.control_name, "Ceiling Light").performClick();
    awaitScreen("RoutineDeviceFragment");
    row(list(R.id.rv_list, 7), day).performClick();
    awaitScreen("RoutineDetailsFragment");
  }
}

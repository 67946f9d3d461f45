/*
 * Drives the camera screens of the main activity under Robolectric on a 1280x800 landscape tablet
 * configuration and checks the camera list, the camera wall's tiles and the full-screen camera
 * view. Each test signs in and launches the activity, then reaches a screen by a side-bar click,
 * direct navigation, or an activity built from an intent. Tiles, streams and frames arrive
 * asynchronously, so the tests poll conditions with await while the main looper runs. shown()
 * reads the fragment the navigation host currently shows, so it is only meaningful once navigation
 * has settled after idle().
 */
package cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.CameraSplitAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.vlc.player.VlcPlayerController;
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenListFragment;
import com.jalletia.resi_cctv.ui.main.view.CameraViewActivity;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import model.Camera;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import support.AppTestBase;

/** The camera screens against the stand-in backend's four cameras, whose local addresses never resolve. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CamerasTest extends AppTestBase {
  /**
   * Set by openWall or by the test itself before shown() is called, since shown() dereferences it.
   */
  private MainActivity main;

  /**
   * The navigation host lives in R.id.main_container, and the primary navigation fragment of its
   * child manager is the current destination's fragment.
   */
  private Fragment shown() {
    return main.getSupportFragmentManager().findFragmentById(R.id.main_container)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Signs in, opens the camera wall from the side bar and returns its first page of tiles. */
  private RecyclerView openWall() throws Exception {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    main = launch();
    main.findViewById(R.id.btn_side_cameras).performClick();
    idle();
    assertEquals(R.id.dest_camera_split_screen, main.navController.getCurrentDestination().getId());
    // A one-slot array lets the polling lambda hand the page it found back to this method.
    RecyclerView[] page = new RecyclerView[1];
    await("a page of tiles", () -> {
      // Each poll advances the looper 20 ms, then scans the wall's child fragments for a page
      // whose view exists. If several pages have views, the last one in fragment order is kept.
      idleFor(20);
      for (Fragment f : shown().getChildFragmentManager().getFragments()) {
        if (f instanceof CameraSplitScreenListFragment && f.getView() != null) page[0] = f.getView().findViewById(R.id.recycler_view);
      }
      return page[0] != null && page[0].getChildCount() > 0;
    });
    return page[0];
  }

  private static String name(View tile) {
    return ((TextView) tile.findViewById(R.id.tv_camera_name)).getText().toString();
  }

  @Test
  public void cameraListShowsTheBackendsCameras() throws Exception {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    main = launch();
    main.navController.navigate(R.id.dest_camera_list);
    idle();
    RecyclerView grid = shown().requireView().findViewById(R.id.rv_list);
    // Exactly four children, one per backend camera; the backend's order puts Lobby first and Main
    // Gate last.
    await("the camera grid", () -> grid.getChildCount() == 4);
    assertEquals("Lobby", name(grid.getChildAt(0)));
    assertEquals("Main Gate", name(grid.getChildAt(3)));
  }

  @Test
  public void wallShowsOnePageOfTilesWithoutDots() throws Exception {
    RecyclerView page = openWall();
    assertEquals(4, page.getChildCount());
    assertEquals("Car Park", name(page.getChildAt(1)));
    // All four cameras fit on one page, so the page indicator is expected to be hidden.
    assertEquals(View.GONE, main.findViewById(R.id.viewCircleIndicator).getVisibility());
    idleFor(500);
    saveScreen(main, "camera_wall");
  }

  @Test
  public void tilePlaysTheRemoteStreamWhenTheLocalOneIsUnreachable() throws Exception {
    RecyclerView page = openWall();
    page.getChildAt(0).findViewById(R.id.play_button).performClick();
    // The adapter keeps one player per tile, so index 0 is the first tile's player.
    VlcPlayerController player = ((CameraSplitAdapter) page.getAdapter()).getPlayers().get(0);
    await("the tile to play", player::isPlaying);
    // The local address never resolves, so a playing tile must be on the backend's remote stream
    // path.
    assertEquals(backend.url() + "streams/lobby", player.getMediaUrl());
    assertEquals(View.GONE, page.getChildAt(0).findViewById(R.id.progress_bar).getVisibility());
  }

  @Test
  public void expandOpensTheFullScreenViewOfThatCamera() throws Exception {
    RecyclerView page = openWall();
    page.getChildAt(2).findViewById(R.id.btn_expand).performClick();
    // The click starts an activity, which is only recorded by the shadow. Building the activity
    // from that same intent carries the camera extra across.
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(CameraViewActivity.class.getName(), intent.getComponent().getClassName());
    CameraViewActivity view = Robolectric.buildActivity(CameraViewActivity.class, intent).setup().get();
    // The third tile is Pool. Camera equality covers its name, its remote URL and its local RTSP
    // URL.
    assertEquals(new Camera("Pool", backend.url() + "streams/pool", "rtsp://pool-cam.invalid/live"), view.getCamera());
    // the spinner goes on the first frame, which only the remote stream gives
    await("the first frame", () -> view.findViewById(R.id.videoLoader).getVisibility() == View.INVISIBLE);
    saveScreen(view, "camera_view");
  }

  @Test
  public void fullScreenViewOfACameraWithoutARemoteAddressStaysOnTheLocalOne() throws Exception {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    Camera local = new Camera("Pool", null, "rtsp://pool-cam.invalid/live");
    // The extra key must match the one CameraViewActivity reads the camera from.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraViewActivity.class).putExtra("BUNDLE_ARGS_CAMERA", local);
    CameraViewActivity view = Robolectric.buildActivity(CameraViewActivity.class, intent).setup().get();
    idleFor(4000); // past the local stream's error and the 3 s fallback timer
    assertEquals(local, view.getCamera());
    // With no remote address nothing yields a frame, so the loader stays visible.
    assertEquals(View.VISIBLE, view.findViewById(R.id.videoLoader).getVisibility());
  }
}

package controls;

import static controls.HomeControlsTest.dialogShows;
import static controls.HomeControlsTest.find;
import static controls.HomeControlsTest.row;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ToggleButton;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import support.AppTestBase;

/** Device commands wait for the device-trust session: a tablet the backend won't register sends none. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TrustGateTest extends AppTestBase {
  @Test
  public void switchFlipsBackWhileTheSessionIsNotRenewed() throws Exception {
    signIn("alice", "Alice#2024", "tablet-alice-1");
    // Without an installation id the backend refuses to register this tablet as trusted.
    sessionStore().putSecureString("SessionStore.INSTALLATION_ID", "");
    sessionStore().putPlainString("SessionStore.EXPANDED_DEVICES", "[101]");
    MainActivity main = launch();
    View root = main.getWindow().getDecorView();
    await("the rooms", () -> find(root, "Ceiling Light") != null);
    idleFor(2000);
    ToggleButton toggle = row(find(root, "Ceiling Light")).findViewById(R.id.control_switch);
    toggle.performClick();
    idle();
    assertFalse(toggle.isChecked());
    assertTrue(dialogShows(main.getString(R.string.error_api)));
  }
}

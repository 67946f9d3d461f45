/*
 * Checks a start with no signIn call: launching through the splash screen leaves the main
 * activity's navigation on the login destination, with LoginFragment shown in the main container.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalletia.residential.othctablet.R;
import com.jalletia.resi_login.ui.main.view.LoginFragment;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The program's start: launcher, main screen, and with no stored user the login graph's first screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppStartTest extends AppTestBase {
  @Test
  public void launcherOpensMainScreenOnLoginWithoutStoredUser() throws Exception {
    // launch() runs SplashScreenActivity, starts the activity it asks for and idles the main
    // looper, so navigation has settled before the checks.
    MainActivity main = launch();
    assertEquals(R.id.dest_login, main.navController.getCurrentDestination().getId());
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container)
        .getChildFragmentManager().getPrimaryNavigationFragment() instanceof LoginFragment);
    // Writes target/screens/start.png and start.txt.
    saveScreen(main, "start");
  }
}

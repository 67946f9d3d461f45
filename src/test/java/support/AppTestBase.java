package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalletia.residential.tablet.App;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import session.SessionStore;
import stubs.backend.BackendServer;

/**
 * Starts the app as its launcher does (SplashScreenActivity, then MainActivity), against the
 * stand-in backend started in-process and named by the backend.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  protected static BackendServer backend;
  protected ActivityController<MainActivity> controller;

  @BeforeClass
  public static void startBackend() {
    backend = BackendServer.start(0);
    System.setProperty("backend.url", backend.url());
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
  }

  @Before
  public void startProcessLifecycle() {
    initNativeGraphics();
    // Robolectric registers the manifest's providers but does not start them
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
  }

  /**
   * Copies pixels from a buffer on the test's thread, before the app's threads do. In NATIVE graphics mode the
   * native runtime looks up its java.nio buffer classes on the first such call in the JVM, and when two threads
   * make that first call at once (e.g. background threads turning video frames into bitmaps) it aborts the JVM
   * with "JniConstants: Class not found: java/nio/...". Harmless in LEGACY mode.
   */
  public static void initNativeGraphics() {
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(ByteBuffer.allocate(4));
  }

  @After
  public void closeActivity() {
    if (controller != null) controller.pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  protected App app() {
    return (App) RuntimeEnvironment.getApplication();
  }

  protected SessionStore sessionStore() {
    return app().sessionStore;
  }

  /** Launches the app from its launcher activity and returns the main screen it opens. */
  protected MainActivity launch() {
    Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    Intent next = shadowOf(splash).getNextStartedActivity();
    controller = Robolectric.buildActivity(MainActivity.class, next).setup();
    idle();
    return controller.get();
  }

  /**
   * Leaves a signed-in session in the store, as a finished login does: the user's session
   * (USER_DATA), its cookie and this tablet's installation id. Needs no OTP for a seeded tablet.
   */
  protected void signIn(String userName, String password, String installationId) throws IOException {
    JsonObject body = new JsonObject();
    body.addProperty("username", userName);
    body.addProperty("password", password);
    body.addProperty("installationId", installationId);
    Request request = new Request.Builder().url(backend.url() + "api/V2/login")
        .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      if (!response.isSuccessful()) throw new IOException("login refused: " + response.code());
      String session = response.body().string();
      SessionStore store = sessionStore();
      store.putSecureString("SessionStore.USER_DATA", session);
      store.putSecureString("SessionStore.INSTALLATION_ID", installationId);
      store.setCookies(Collections.singleton(response.header("Set-Cookie").split(";")[0]));
      JsonParser.parseString(session);
    }
  }

  protected void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets time pass on the main looper, running what falls due. */
  protected void idleFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Waits (in real time) for work on other threads, such as HTTP calls, idling the main looper. */
  protected void await(String what, java.util.function.BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      idle();
    }
  }

  /** Writes what the activity shows: target/screens/NAME.png and its visible texts in NAME.txt. */
  protected void saveScreen(Activity activity, String name) throws IOException {
    View root = activity.getWindow().getDecorView();
    File dir = new File("target/screens");
    dir.mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    StringBuilder texts = new StringBuilder();
    collectTexts(root, texts);
    Files.write(new File(dir, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static void collectTexts(View view, StringBuilder out) {
    if (!view.isShown()) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text.length() > 0) out.append(text).append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
    }
  }
}

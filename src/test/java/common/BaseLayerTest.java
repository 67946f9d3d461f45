package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.errors.ActionCodes;
import appconfig.AppBuildConfig;
import com.jalletia.residential.othctablet.R;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import dialog.MessageDialogFragment;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import session.DialogFactory;
import support.AppTestBase;

/** The shared layer the screens stand on, through the app's own joins, from the program's start. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BaseLayerTest extends AppTestBase {
  private MessageDialogFragment shownDialog(MainActivity main) {
    return (MessageDialogFragment) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof MessageDialogFragment && ((DialogFragment) f).getDialog() != null)
        .reduce((a, b) -> b).orElse(null);
  }

  @Test
  public void messageDialogShowsItsTextsAndRunsItsOkAction() {
    MainActivity main = launch();
    boolean[] ran = {false};
    DialogFactory.createDialog("Alert", "Gate opened", false, null, null, "Fine", null, () -> ran[0] = true, null, false)
        .show(main.getSupportFragmentManager(), "");
    idle();
    View view = shownDialog(main).requireView();
    assertEquals("Gate opened", ((TextView) view.findViewById(R.id.tvMessage)).getText().toString());
    assertEquals(View.GONE, view.findViewById(R.id.tvCancel).getVisibility());
    view.findViewById(R.id.tvOK).performClick();
    idle();
    assertTrue(ran[0]);
    assertEquals(null, shownDialog(main));
  }

  @Test
  public void deniedPermissionOffersTheAppSettings() {
    MainActivity main = launch();
    main.initializeIntercom("", null);
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    idle();
    View dialog = shownDialog(main).requireView();
    assertEquals(main.getString(R.string.settings), ((TextView) dialog.findViewById(R.id.tvOK)).getText().toString());
    dialog.findViewById(R.id.tvOK).performClick();
    idle();
    Intent settings = shadowOf(main).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + main.getPackageName(), settings.getData().toString());
  }

  @Test
  public void photoTakenWithTheCameraReachesTheCaller() {
    MainActivity main = launch();
    android.net.Uri[] picked = {null};
    main.launchCamera(uri -> picked[0] = uri);
    Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    // the camera app writes the photo where it was told to and answers without data
    shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());
    assertTrue(picked[0] != null);
    assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), picked[0]);
  }

  @Test
  public void cookieSetByTheLoginIsSentWithTheNextCall() throws Exception {
    OkHttpClient client = BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory
        .provideOkHttpClient$apptablet_othctabletRelease(new BaseApplicationModule(), app(), sessionStore(),
            new HttpLoggingInterceptor(), new AppBuildConfig());
    String login = "{\"username\":\"alice\",\"password\":\"Alice#2024\",\"installationId\":\"tablet-alice-1\"}";
    try (Response response = client.newCall(new Request.Builder().url(backend.url() + "api/V2/login")
        .post(RequestBody.create(login, MediaType.get("application/json"))).build()).execute()) {
      assertTrue(response.isSuccessful());
    }
    assertFalse(sessionStore().preferences().getStringSet("SessionStore.COOKIES", null).isEmpty());
    try (Response session = client.newCall(new Request.Builder().url(backend.url() + "api/session").build()).execute()) {
      assertEquals(200, session.code());
      assertTrue(session.body().string().contains("\"userName\":\"alice\""));
    }
  }

  @Test
  public void callWhileOfflineShowsTheConnectionError() {
    ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    MainActivity main = launch();
    ((EditText) main.findViewById(R.id.et_username)).setText("alice");
    ((EditText) main.findViewById(R.id.et_password)).setText("Alice#2024");
    main.findViewById(R.id.tv_login).performClick();
    await("the error message", () -> shownDialog(main) != null);
    assertEquals(ActionCodes.errorMessage(1),
        ((TextView) shownDialog(main).requireView().findViewById(R.id.tvMessage)).getText().toString());
  }
}

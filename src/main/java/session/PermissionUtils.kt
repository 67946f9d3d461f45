/*
 * Lets fragments request a Permission and reach the app's settings. registerPermissionLauncher
 * ties a multiple-permissions request to PermissionResultCallback, and launchPermissions later
 * asks for that Permission's manifest names. openAppSettings opens the app's system details page.
 */
package session

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import mu.KotlinLogging

internal object PermissionUtils {
  @JvmField
  val logger = KotlinLogging.logger {}

  @JvmStatic
  fun openAppSettings(activity: AppCompatActivity) {
    // The request code is 0, and any result arrives in the activity's onActivityResult.
    activity.startActivityForResult(
      Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", activity.packageName, null)
      },
      0
    )
  }

  /**
   * As with any registerForActivityResult call, this must run before the fragment reaches STARTED,
   * for example while it is being created.
   */
  fun registerPermissionLauncher(fragment: Fragment, permission: Permission, onPermissionGranted: (Permission) -> Unit,
    permissionRationaleMessage: String): ActivityResultLauncher<Array<String>> {
    return fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(onPermissionGranted, permission, fragment, permissionRationaleMessage))
  }

  fun launchPermissions(launcher: ActivityResultLauncher<Array<String>>, permission: Permission) {
    launcher.launch(permission.manifestNames)
  }
}

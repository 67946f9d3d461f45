package session

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import e.d_2
import mu.KotlinLogging

internal object PermissionUtils {
  private val logger = KotlinLogging.logger {}

  /**
   * Opens this app's system settings page, where denied permissions can be granted again; request
   * code 0.
   */
  fun openAppSettings(activity: d_2) {
    activity.startActivityForResult(
      Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", activity.packageName, null)
      },
      0
    )
  }

  /**
   * Must be called before the fragment reaches STARTED, as registerForActivityResult requires.
   */
  fun Fragment.registerPermissionLauncher(permission: Permission, callback: (String?) -> Unit, rationale: String
  ): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(callback, permission, this, rationale))
  }

  /**
   * All manifest names of the entry go into one request.
   */
  fun ActivityResultLauncher<Array<String>>.launchPermissions(permission: Permission) {
    launch(permission.manifestNames)
  }
}

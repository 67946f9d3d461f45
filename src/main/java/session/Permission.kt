/*
 * Names fixed sets of Android manifest permissions as objects of a sealed class, each holding the
 * array requested together. All nine objects are collected in a lazily built list.
 * PermissionUtils.launchPermissions passes manifestNames to the request launcher as they stand, so
 * the array order is the request order.
 */
package session

import android.Manifest

sealed class Permission(val manifestNames: Array<String>) {
  object RecordAudioPermission: Permission(
    arrayOf(Manifest.permission.RECORD_AUDIO)
  )

  object CameraPermission : Permission(arrayOf(Manifest.permission.CAMERA))

  object ReadContactsPermission : Permission(arrayOf(Manifest.permission.READ_CONTACTS))

  object PhoneStateLocationStoragePermission : Permission(arrayOf(
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.WRITE_EXTERNAL_STORAGE)
  )

  object FineAndCoarseLocationPermission : Permission(arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
  ))

  /**
   * Asks for both foreground location permissions in the same request as background location.
   */
  object BackgroundLocationPermission : Permission(arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_BACKGROUND_LOCATION))

  object FineLocationPermission : Permission(arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
  ))

  /**
   * Fine location is requested alongside the two Bluetooth permissions.
   */
  object BluetoothPermission : Permission(
    arrayOf(
      Manifest.permission.BLUETOOTH_CONNECT,
      Manifest.permission.BLUETOOTH_SCAN,
      Manifest.permission.ACCESS_FINE_LOCATION,
    )
  )

  object StoragePermission : Permission(
    arrayOf(
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
    )
  )

  companion object {
    /**
     * The list is built on first access. A new Permission object must be added here by hand to
     * appear in it.
     */
    val permissions: Lazy<List<Permission>> = lazy { listOf(
      RecordAudioPermission,
      CameraPermission,
      ReadContactsPermission,
      PhoneStateLocationStoragePermission,
      FineAndCoarseLocationPermission,
      BackgroundLocationPermission,
      FineLocationPermission,
      BluetoothPermission,
      StoragePermission
    ) }
  }

}

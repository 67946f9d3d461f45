/*
 * Reports whether the device runs Android Nougat (API 24) or newer.
 */
package flags.proto;

import android.os.Build;

public final class SdkVersionCheck {
  public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }
}

package app.provider;

import android.net.Uri;

/**
 * Door status table of the optional ViP provider app.
 */
public final class VipProviderContract {
    private VipProviderContract() {
    }

    public static final Uri CONTENT_URI = Uri.parse("content://com.bratetix.vip.provider/vip_external_unit");
}

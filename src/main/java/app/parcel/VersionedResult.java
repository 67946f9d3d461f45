/*
 * Immutable result holding a version code, a ConnectionResult and a zav value, serialized in the
 * safe-parcel format. writeToParcel stores them as fields 1, 2 and 3, the same ids that
 * ParcelCreator reads back through CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

public final class VersionedResult extends AbstractSafeParcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VersionedResult> CREATOR = new ParcelCreator();

    public final int versionCode;

    public final ConnectionResult connectionResult;

    public final zav accountInfo;

    public VersionedResult(int versionCode, ConnectionResult connectionResult, zav accountInfo) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountInfo = accountInfo;
    }

    // Writes the fields into a Parcel.
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position is handed to finishObjectHeader, which fills in the object's
        // length, so every field write must sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        // With the final false argument a null value is left out rather than written, and the
        // reader then keeps its null default.
        SafeParcelWriter.writeParcelable(out, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, accountInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public VersionedResult() {
        // The default has versionCode 1, a ConnectionResult built from 8 and null, and no
        // accountInfo.
        this(1, new ConnectionResult(8, null), null);
    }
}

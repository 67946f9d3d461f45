package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.biometric.u_2;

import com.google.android.gms.common.internal.i_2;

import connection.ConnectionStatus;
import parcelbase.SafeParcelableBase;

public final class VersionedResult extends SafeParcelableBase {
    /**
     * Reads instances back from the field ids written in writeToParcel.
     */
    public static final Parcelable.Creator<VersionedResult> CREATOR = new ParcelCreator();

    public final int versionCode;

    public final ConnectionStatus connectionResult;

    public final i_2 accountInfo;

    public VersionedResult(int versionCode, ConnectionStatus connectionResult, i_2 accountInfo) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountInfo = accountInfo;
    }

    // Writes the fields into a Parcel.
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = u_2.z(out, 20293);
        // Field ids 1, 2 and 3 must match those read in ParcelCreator, or fields come back as
        // defaults.
        u_2.D(out, 1, 4);
        out.writeInt(versionCode);
        u_2.w(out, 2, connectionResult, flags, false);
        u_2.w(out, 3, accountInfo, flags, false);
        u_2.C(out, start);
    }

    public VersionedResult() {
        // The default has versionCode 1, a ConnectionStatus built from 8 and null, and no
        // accountInfo.
        this(1, new ConnectionStatus(8, null), null);
    }
}

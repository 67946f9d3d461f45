package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import connection.ConnectionStatus;

/**
 * Creates {@link VersionedResult} instances from a Parcel.
 */
public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.m(parcel);
        ConnectionStatus connectionResult = null;
        // Fields missing from the parcel keep these defaults: versionCode 0, the others null.
        int versionCode = 0;
        i_2 accountInfo = null;
        // Reads field after field until the parcel position reaches v.
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int.
            int s = 0xffff & readInt;
            // Ids 1, 2 and 3 fill versionCode, connectionResult and accountInfo. Any other id is
            // not stored.
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        SafeParcelReader.l(parcel, readInt);
                    } else {
                        accountInfo = SafeParcelReader.b(parcel, readInt, i_2.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.b(parcel, readInt, ConnectionStatus.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.i(parcel, readInt);
            }
        }
        SafeParcelReader.f(parcel, v);
        return new VersionedResult(versionCode, connectionResult, accountInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator for typed arrays.
        return new VersionedResult[size];
    }
}

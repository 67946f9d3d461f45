/*
 * Rebuilds a VersionedResult from a safe-parcel encoded Parcel, mirroring
 * VersionedResult.writeToParcel. It reads the object header to learn where the object ends, then
 * reads one field header at a time and dispatches on field id 1 (version code), 2
 * (ConnectionResult) or 3 (zav). A field that is absent keeps its default of 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link VersionedResult} instances from a Parcel.
 */
public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionResult connectionResult = null;
        int versionCode = 0;
        zav accountInfo = null;
        // Reads field after field until the parcel position reaches end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; for example header 0x00040002 masked
            // with 0xffff gives id 2.
            int fieldId = 0xffff & header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                        // field ids still decodes.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        accountInfo = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the computed end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VersionedResult(versionCode, connectionResult, accountInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionedResult[size];
    }
}

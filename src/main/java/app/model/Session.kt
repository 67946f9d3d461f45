/*
 * Bundles the selected unit, roles, account, unit list, optional device and access info into one
 * Parcel record. Each nullable part is preceded by a 1 or 0 presence flag, and the unit list by
 * its length, so the reader knows which nested records follow. createFromParcel must consume
 * exactly what writeToParcel produced, in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class Session(
    var unit: Unit? = null,
    var roles: List<String>,
    var residentAccount: UserRef,
    var usertype: String = "",
    var units: List<Unit>,
    var device: DeviceRegistration?,
    var authentication: UserAccessInfo
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Session> {

        override fun createFromParcel(parcel: Parcel): Session {
            return Session(
                if (parcel.readInt() == 0) null else Unit.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                UserRef.createFromParcel(parcel),
                parcel.readString()!!,
                List(parcel.readInt()) { Unit.createFromParcel(parcel) },
                if (parcel.readInt() != 0) DeviceRegistration.createFromParcel(parcel) else null,
                UserAccessInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes presence flag 1 followed by the unit record, or 0 alone. The reader returns null
        // when it reads 0.
        if (unit != null) {
            parcel.writeInt(1)
            unit!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(roles)
        residentAccount.writeToParcel(parcel, flags)
        parcel.writeString(usertype)
        // Length prefix: a list of two units writes 2 and then two Unit records. On reading,
        // List(2) calls Unit.createFromParcel twice.
        parcel.writeInt(units.size)
        units.forEach { it.writeToParcel(parcel, flags) }
        if (device != null) {
            parcel.writeInt(1)
            device!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        authentication.writeToParcel(parcel, flags)
    }

}

/*
 * Three Parcelable parts of a login session, each with a CREATOR companion that reads its fields
 * back in the order writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** The resident's account in a login [Session] (JSON `residentAccount`). */
class UserRef(var id: Long = 0, var userName: String = "") : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserRef> {
        /**
         * Reads id then userName, the write order; the !! throws if the parcel holds a null name.
         */
        override fun createFromParcel(parcel: Parcel) = UserRef(parcel.readLong(), parcel.readString()!!)
        /**
         * newArray returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserRef?> = arrayOfNulls(size)
    }

    /**
     * 0 in all three classes, since none of them writes a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(userName)
    }
}

/** This device as the backend registered it (JSON `device`). */
class DeviceRegistration(var installationId: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeviceRegistration> {
        /**
         * The installation id may come back null, which the nullable field accepts.
         */
        override fun createFromParcel(parcel: Parcel) = DeviceRegistration(parcel.readString())
        override fun newArray(size: Int): Array<DeviceRegistration?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(installationId)
    }
}

/** The authentication record of a login (JSON `authentication`). */
class UserAccessInfo(var id: Long = 0) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserAccessInfo> {
        /**
         * Only the id travels through the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = UserAccessInfo(parcel.readLong())
        override fun newArray(size: Int): Array<UserAccessInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }
}

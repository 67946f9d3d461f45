package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One camera of the camera list: its name, the remote stream address and the address on the
 * building's network, which is tried first. Passed between screens in bundles.
 */
data class Camera(val name: String?, val url: String?, val localUrl: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(localUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel) = Camera(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Camera>(size)
    }
}

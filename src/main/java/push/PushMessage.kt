package push

import android.os.Parcel
import android.os.Parcelable

/** The data of a push message, carried in an intent ("message") to the screen it opens. */
class PushMessage(val data: Map<String, String>) : Parcelable {
    constructor(parcel: Parcel) : this(HashMap<String, String>().also { parcel.readMap(it, String::class.java.classLoader) })

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeMap(data)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel) = PushMessage(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PushMessage>(size)
    }
}

/*
 * Holds one device event record, with its id, timestamp, description text, external id and numeric
 * type, and makes it Parcelable. The fields are written as longs and strings mixed in constructor
 * order, and createFromParcel reads them back in exactly that order.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class DeviceEvent(
    var id: Long = 0L,
    var eventDate: Long = 0L,
    var descriptionText: String = "",
    var smartThingsId: String = "",
    var type: Long = 0L
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(eventDate)
        out.writeString(descriptionText)
        out.writeString(smartThingsId)
        out.writeLong(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceEvent> = object : Parcelable.Creator<DeviceEvent> {
            override fun createFromParcel(parcel: Parcel): DeviceEvent {
                // The reading order must mirror writeToParcel: long, long, string, string, long.
                return DeviceEvent(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<DeviceEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}

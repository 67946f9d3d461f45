/*
 * Carries one device's identity, state and readings so Android can pass it between components
 * inside a Parcel. writeToParcel flattens the thirteen properties in constructor order, and
 * CREATOR rebuilds a Device by reading them back in that same order, so the two lists must always
 * change together.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class Device(
    var id: String = "",
    var name: String = "",
    var deviceType: String = "",
    var status: String = "",
    var hubId: String = "",
    var healthStatus: String = "online",
    var battery: Long = 0,
    var level: Long = 0,
    var color: String = "#000000",
    var temperature: Long = 0,
    var mode: String = "",
    var fspeed: String = "",
    var enabled: Boolean = true
) : Parcelable {

    /**
     * Each write here is matched by position to one read in createFromParcel, so adding or
     * reordering a field on only one side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(deviceType)
        out.writeString(status)
        out.writeString(hubId)
        out.writeString(healthStatus)
        out.writeLong(battery)
        out.writeLong(level)
        out.writeString(color)
        out.writeLong(temperature)
        out.writeString(mode)
        out.writeString(fspeed)
        // The flag is written as an Int, 1 for true and 0 for false, and is read back as readInt()
        // != 0.
        out.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = object : Parcelable.Creator<Device> {
            // Arguments are positional and match the writes one for one; the !! makes a null
            // string in the parcel throw instead of producing a Device.
            override fun createFromParcel(parcel: Parcel): Device {
                return Device(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Represents a named group of devices with a default marker and expanded and visible flags,
 * flattened to a Parcel. Each member device is written in full after a count. Each of those
 * devices writes its own group back as a copy with an empty device list, so the nesting stops
 * after one level instead of looping.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class SmartDeviceGroup(
    var id: Long = 0,
    var name: String = "",
    var isDefaultGroup: Boolean = false,
    var smartDevices: ArrayList<SmartDevice> = arrayListOf(),
    var expanded: Boolean = false,
    var visible: Boolean = false
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeInt(if (isDefaultGroup) 1 else 0)
        // The count tells the reader how many SmartDevice records to read; zero writes no records.
        out.writeInt(smartDevices.size)
        for (smartDevice in smartDevices) {
            smartDevice.writeToParcel(out, flags)
        }

        out.writeInt(if (expanded) 1 else 0)
        out.writeInt(if (visible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartDeviceGroup> {
            override fun createFromParcel(parcel: Parcel): SmartDeviceGroup {
                return SmartDeviceGroup(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    isDefaultGroup = parcel.readInt() != 0,
                    smartDevices = arrayListOf<SmartDevice>().apply {
                        val smartDevicesSize = parcel.readInt()
                        for (i in 0 until smartDevicesSize) {
                            val smartDevice = SmartDevice.CREATOR.createFromParcel(parcel)
                            add(smartDevice)
                        }
                    },
                    expanded = parcel.readInt() != 0,
                    visible = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SmartDeviceGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}

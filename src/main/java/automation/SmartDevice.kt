/*
 * Describes a device with vendor and ids, a Device payload, its group, its DeviceEvent list,
 * selection state, routine counts and feature flags, and flattens it all to a Parcel. A Parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must list the fields in
 * exactly the same order and with the same types. Nested objects are written by their own
 * writeToParcel and read back in place by their own CREATOR. Because the group is copied without
 * its devices, a device that is read back holds a group whose device list is empty.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class SmartDevice(
    var id: Long = 0,
    var vendor: String = "",
    var deviceId: String = "",
    var updatedDate: Long = 0,
    var name: String = "",
    var data: String? = "",
    var dataObj: Device,
    var deviceType: String = "",
    var smartDeviceGroup: SmartDeviceGroup,
    var deviceEvents: ArrayList<DeviceEvent>,
    var checked: Boolean = false,
    var activeRoutinesCount: Long = 0,
    var routinesCount: Long = 0,
    var supportsRoutines: Boolean = false,
    var supportsScene: Boolean = false): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(vendor)
        out.writeString(deviceId)
        out.writeLong(updatedDate)
        out.writeString(name)
        // data is the only nullable string here, and writeString and readString carry null through
        // unchanged; the other strings are read with !! because they are non-null when written.
        out.writeString(data)
        dataObj.writeToParcel(out, flags)
        out.writeString(deviceType)
        // The group is written inline without its device list, which holds this device again.
        with(smartDeviceGroup) { SmartDeviceGroup(id, name, isDefaultGroup, arrayListOf(), expanded, visible) }.writeToParcel(out, flags)
        // The count comes first so the reader knows how many DeviceEvent records follow; an empty
        // list writes only 0.
        out.writeInt(deviceEvents.size)
        for (deviceEvent in deviceEvents) {
            deviceEvent.writeToParcel(out, flags)
        }

        out.writeInt(if (checked) 1 else 0)
        out.writeLong(activeRoutinesCount)
        out.writeLong(routinesCount)
        out.writeInt(if (supportsRoutines) 1 else 0)
        out.writeInt(if (supportsScene) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartDevice> = object : Parcelable.Creator<SmartDevice> {
            override fun createFromParcel(parcel: Parcel): SmartDevice {
                return SmartDevice(
                    id = parcel.readLong(),
                    vendor = parcel.readString()!!,
                    deviceId = parcel.readString()!!,
                    updatedDate = parcel.readLong(),
                    name = parcel.readString()!!,
                    data = parcel.readString(),
                    dataObj = Device.CREATOR.createFromParcel(parcel),
                    deviceType = parcel.readString()!!,
                    smartDeviceGroup = SmartDeviceGroup.CREATOR.createFromParcel(parcel),
                    deviceEvents = arrayListOf<DeviceEvent>().apply {
                        // Reads exactly as many events as the count says; if the count and the
                        // records disagree, every field after them shifts.
                        val deviceEventsSize = parcel.readInt()
                        for(i in 0 until deviceEventsSize) {
                            val deviceEvent = DeviceEvent.CREATOR.createFromParcel(parcel)
                            add(deviceEvent)
                        }
                    },
                    checked = parcel.readInt() != 0,
                    activeRoutinesCount = parcel.readLong(),
                    routinesCount = parcel.readLong(),
                    supportsRoutines = parcel.readInt() != 0,
                    supportsScene = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SmartDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}

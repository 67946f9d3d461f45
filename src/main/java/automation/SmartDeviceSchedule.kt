/*
 * Holds a dayOfWeek string, a list of ScheduleConfig entries and an enabled flag, and flattens
 * them to a Parcel. The list is written as a count followed by each entry's own encoding. The
 * reader rebuilds the list with ScheduleConfig.CREATOR in that same order before it reads the
 * flag.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class SmartDeviceSchedule(
    var id: Long = 0,
    var dayOfWeek: String = "",
    var smartDeviceScheduleConfigs: ArrayList<ScheduleConfig> = arrayListOf(),
    var enabled: Boolean = false
    ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(dayOfWeek)
        // ScheduleConfig entries vary in length with their null flags, so only this count lets the
        // reader find where the list ends and enabled begins.
        out.writeInt(smartDeviceScheduleConfigs.size)
        for (smartDeviceSchedulerConfig in smartDeviceScheduleConfigs) {
            smartDeviceSchedulerConfig.writeToParcel(out, flags)
        }
        out.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartDeviceSchedule> {
            override fun createFromParcel(parcel: Parcel): SmartDeviceSchedule {
                return SmartDeviceSchedule(
                    id = parcel.readLong(),
                    dayOfWeek = parcel.readString()!!,
                    smartDeviceScheduleConfigs = arrayListOf<ScheduleConfig>().apply {
                        val smartDeviceScheduleConfigSize = parcel.readInt()
                        for(i in 0 until smartDeviceScheduleConfigSize) {
                            val smartDeviceScheduleConfig = ScheduleConfig.CREATOR.createFromParcel(parcel)
                            add(smartDeviceScheduleConfig)
                        }
                    },
                    enabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SmartDeviceSchedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}

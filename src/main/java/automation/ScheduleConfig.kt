/*
 * Holds an optional scheduleOn value, an optional scheduleOff value and an enabled flag, and
 * copies them through an Android Parcel. Each nullable long is written as a presence int, followed
 * by the long only when it is present. The reader must consume the same fields in the same order.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class ScheduleConfig(
    var scheduleOn: Long? = null,
    var scheduleOff: Long? = null,
    var enabled: Boolean = true
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // each nullable value is preceded by a 0/1 presence flag
        if (scheduleOn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(scheduleOn!!)
        }

        if (scheduleOff == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(scheduleOff!!)
        }
        out.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleConfig> {
            override fun createFromParcel(parcel: Parcel): ScheduleConfig {
                // Kotlin evaluates arguments in the order they are written, which matches
                // writeToParcel; for example, scheduleOff = 5000 with scheduleOn null and enabled
                // true reads int 0, int 1, long 5000, then int 1.
                return ScheduleConfig(
                    scheduleOn = if (parcel.readInt() == 0) null else parcel.readLong(),
                    scheduleOff = if (parcel.readInt() == 0) null else parcel.readLong(),
                    enabled = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ScheduleConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

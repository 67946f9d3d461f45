/*
 * Describes one step of a scene: the target device, its vendor, its name and type, and the command
 * to send. Each property is serialized field by field in constructor order.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class SceneAction(
    var deviceId: String = "",
    var vendor: String = "",
    var deviceName: String = "",
    var deviceType: String? = "",
    var command: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(vendor)
        out.writeString(deviceName)
        // deviceType is the only nullable property, and Parcel.writeString accepts null, so a
        // missing type is stored as null.
        out.writeString(deviceType)
        out.writeString(command)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneAction> = object : Parcelable.Creator<SceneAction> {
            override fun createFromParcel(parcel: Parcel): SceneAction {
                // The fourth read has no !!, so a null deviceType comes back as null, while a null
                // in any other slot throws.
                return SceneAction(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SceneAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}

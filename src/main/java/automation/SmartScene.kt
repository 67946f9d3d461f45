/*
 * Holds a scene's id, name, logoUrl, vendor, an optional Scene payload and an expanded flag, and
 * copies them through a Parcel in a fixed field order.
 */
package automation

import android.os.Parcel
import android.os.Parcelable

class SmartScene(
        var id: Long = 0,
        var name: String = "",
        var logoUrl: String = "",
        var vendor: String = "",
        var smartSceneData: Scene?,
        var expanded: Boolean = false): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(logoUrl)
        out.writeString(vendor)
        // A presence int comes before the payload so the reader knows whether Scene data follows;
        // when smartSceneData is null only 0 is written, and the next int is expanded.
        if (smartSceneData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smartSceneData!!.writeToParcel(out, flags)
        }
        out.writeInt(if (expanded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartScene> {
            override fun createFromParcel(parcel: Parcel): SmartScene {
                return SmartScene(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    logoUrl = parcel.readString()!!,
                    vendor = parcel.readString()!!,
                    smartSceneData = if (parcel.readInt() == 0) null else Scene.CREATOR.createFromParcel(parcel),
                    expanded = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SmartScene?> {
                return arrayOfNulls(size)
            }
        }
    }
}

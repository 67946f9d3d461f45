/*
 * Describes one condo unit, with block, unit and condo codes and names plus an auth method, as a
 * Parcel record that Session embeds on its own or in its unit list. writeToParcel writes the id,
 * five strings, condoId as an int, then three more strings, and createFromParcel reads them back
 * in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class Unit(
    var id: Long = 0,
    var blockNo: String = "",
    var unitNo: String = "",
    var blockCode: String = "",
    var unitCode: String = "",
    var unitType: String = "",
    var condoId: Int = 0,
    var condoName: String = "",
    var condoCode: String = "",
    var authMethod: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Unit> {
        override fun createFromParcel(parcel: Parcel): Unit {
            return Unit(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size whose slots all start as null.
         */
        override fun newArray(size: Int): Array<Unit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(blockNo)
        parcel.writeString(unitNo)
        parcel.writeString(blockCode)
        parcel.writeString(unitCode)
        parcel.writeString(unitType)
        parcel.writeInt(condoId)
        parcel.writeString(condoName)
        parcel.writeString(condoCode)
        parcel.writeString(authMethod)
    }
}

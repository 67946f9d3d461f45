/*
 * Packs a tenant's identifiers, block and floor, estate names and logo paths into a Parcel so it
 * can travel inside an Account. Fields go out as a long, then strings and ints in a fixed
 * sequence, ending with the version int. createFromParcel reads them back in that same sequence,
 * so any reordering or new field has to change both methods together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class Tenant(
    val id: Long = 0,

    val blockNo: String = "",
    val floorNo: String = "",

    val code: String = "",
    val condoCode: String = "",
    val condoId: Int = 0,
    val condoName: String = "",
    val estateType: String = "",
    val name: String = "",
    val directoryName: String = "",
    val tenantLogoUrl: String = "",
    val directoryLogoPath: String = "",
    val buildingLogoUrl: String = "",
    val tenancyType: String = "",
    val unitCode: String = "",
    val unitNo: Any,
    val unitType: Any,
    val version: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Tenant> {
        override fun createFromParcel(parcel: Parcel): Tenant {
            return Tenant(
                parcel.readLong(),

                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readValue(Tenant::class.java.classLoader)!!,
                parcel.readValue(Tenant::class.java.classLoader)!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Tenant?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)

        parcel.writeString(blockNo)
        parcel.writeString(floorNo)

        parcel.writeString(code)
        parcel.writeString(condoCode)
        // condoId is an int between strings, and it must stay at this position to line up with the
        // readInt in createFromParcel.
        parcel.writeInt(condoId)
        parcel.writeString(condoName)
        parcel.writeString(estateType)
        parcel.writeString(name)
        parcel.writeString(directoryName)
        parcel.writeString(tenantLogoUrl)
        parcel.writeString(directoryLogoPath)
        parcel.writeString(buildingLogoUrl)
        parcel.writeString(tenancyType)
        parcel.writeString(unitCode)
        // unitNo and unitType are typed Any, so writeValue stores a type tag with each value and
        // readValue uses that tag to rebuild it. This limits them to types Parcel can marshal, and
        // the !! on reading fails with NullPointerException if null comes back.
        parcel.writeValue(unitNo)
        parcel.writeValue(unitType)
        parcel.writeInt(version)
    }
}

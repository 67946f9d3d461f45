/*
 * Carries an account's profile, flags and owning Tenant between Android components as a Parcel
 * record. writeToParcel writes the id, three strings and seven flags, then the tenant's own
 * record. createFromParcel reads that same sequence back, so both methods must list fields in
 * identical order, and any new field must go into both at the same position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class Account(
    val id: Long = 0,
    val emailAddress: String = "",
    val companyName: String = "",
    val directoryLogoPath: String = "",
    val enabled: Boolean = false,
    val inCharge: Boolean = false,
    val activationRequested: Boolean = false,
    val isCompanyAdmin: Boolean = false,
    val isCompanyContact: Boolean = false,
    val isCarparkAdmin: Boolean = false,
    var agreePromoEmail: Boolean = false,
    val tenant: Tenant
) : Parcelable {

    /**
     * Named CREATOR so the Parcelable machinery finds it. The !! on each readString turns a
     * missing string into a NullPointerException rather than putting null into a non-null field.
     */
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Tenant.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(emailAddress)
        parcel.writeString(companyName)
        parcel.writeString(directoryLogoPath)
        // Each flag travels as an int, with true as 1 and false as 0. Reading treats any nonzero
        // value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (inCharge) 1 else 0)
        parcel.writeInt(if (activationRequested) 1 else 0)
        parcel.writeInt(if (isCompanyAdmin) 1 else 0)
        parcel.writeInt(if (isCompanyContact) 1 else 0)
        parcel.writeInt(if (isCarparkAdmin) 1 else 0)
        parcel.writeInt(if (agreePromoEmail) 1 else 0)
        tenant.writeToParcel(parcel, flags)
    }

}

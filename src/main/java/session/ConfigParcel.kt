/*
 * Carries nine colour and flag settings across a Parcel. writeToParcel writes each setting as one
 * int, and CREATOR reads them back in the same order. Booleans are written as 1 or 0, and any
 * nonzero int reads back as true.
 */
package session

import android.os.Parcel
import android.os.Parcelable

class ConfigParcel (
  val colorPrimary: Int,
  val bsDarkBackground: Boolean,
  val bsFilesBackground: Int,
  var bsIconColor: Int,
  val bsUsePrimaryColor: Boolean,
  val bsButtonActivated: Boolean,
  val badgeColor: Int,
  val erroneous: Boolean,
  val secondaryColor: Int,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<ConfigParcel> {
    override fun createFromParcel(parcel: Parcel): ConfigParcel {
      // The reads follow exactly the order of writeToParcel, so adding or moving a field means
      // changing both methods together; two swapped reads would silently swap their values, since
      // every field is an int.
      return ConfigParcel(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt()
      )
    }

    /**
     * Gives an array of the requested size with every slot null, as the Parcelable contract
     * expects.
     */
    override fun newArray(size: Int): Array<ConfigParcel?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Zero, because no file descriptors are written.
   */
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeInt(colorPrimary)
      writeInt(if (bsDarkBackground) 1 else 0)
      writeInt(bsFilesBackground)
      writeInt(bsIconColor)
      writeInt(if (bsUsePrimaryColor) 1 else 0) // bsUsePrimaryColor
      writeInt(if (bsButtonActivated) 1 else 0)
      writeInt(badgeColor)
      writeInt(if (erroneous) 1 else 0) // erroneous
      writeInt(secondaryColor)
    }
  }
}

/*
 * Parcelable holder for a single time-option name, written to and read from a parcel as one
 * string.
 */
package com.bralerix.selledor.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelleDorSpecificTimeItem(
  val name: String,
) : Parcelable {

  @Suppress("NullableProblems")
  companion object CREATOR : Parcelable.Creator<SelleDorSpecificTimeItem> {
    override fun createFromParcel(parcel: Parcel): SelleDorSpecificTimeItem {
      // The !! throws if the string read is null; writeToParcel always writes the non-null name,
      // so parcels it produced read back.
      return SelleDorSpecificTimeItem(
        name = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<SelleDorSpecificTimeItem?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }
}

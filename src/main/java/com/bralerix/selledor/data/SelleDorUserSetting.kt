/*
 * Parcelable pair of a SelleDorSetting and a SelleDorContent, flattened by delegating to each
 * part's own parcel code so both share one parcel back to back.
 */
package com.bralerix.selledor.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelleDorUserSetting(
  var setting: SelleDorSetting,
  var wallContent: SelleDorContent,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<SelleDorUserSetting> {
    override fun createFromParcel(parcel: Parcel): SelleDorUserSetting {
      // Reads must follow the write order in writeToParcel, setting first and then wallContent;
      // swapping either side would misread the parcel.
      val setting = SelleDorSetting.CREATOR.createFromParcel(parcel)
      val wallContent = SelleDorContent.CREATOR.createFromParcel(parcel)
      return SelleDorUserSetting(setting, wallContent)
    }

    override fun newArray(size: Int): Array<SelleDorUserSetting?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    setting.writeToParcel(parcel, flags)
    wallContent.writeToParcel(parcel, flags)
  }

  override fun toString(): String {
    return "SelleDorUserSetting(setting=$setting, wallContent=$wallContent)"
  }
}

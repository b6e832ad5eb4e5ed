/*
 * Holds the home banner settings parsed by Gson: an interval value and an optional list of banner
 * items. writeToParcel and createFromParcel must keep the same field order, because a Parcel is
 * read back in sequence with no field names. A null list and an empty list are kept distinct on
 * the wire.
 */
package com.bralerix.ui.main.home2.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeBannerConfig(
    @SerializedName("interval_time") val intervalTime: Int,
    @SerializedName("banner_content") val bannerList: List<HomeBannerItem>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeBannerConfig> {
        override fun createFromParcel(parcel: Parcel): HomeBannerConfig {
            // The interval comes first because writeToParcel writes it before the list marker.
            val intervalTime = parcel.readInt()
            val bannerList: ArrayList<HomeBannerItem>?
            // A leading 0 marks a missing list, otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                bannerList = null
            } else {
                val size = parcel.readInt()
                // Sets the capacity from the parcelled size, so two items give a list sized for
                // exactly two.
                bannerList = ArrayList(size)
                repeat(size) {
                    bannerList.add(HomeBannerItem.CREATOR.createFromParcel(parcel))
                }
            }
            return HomeBannerConfig(
                intervalTime = intervalTime,
                bannerList = bannerList
            )
        }

        override fun newArray(size: Int): Array<HomeBannerConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(intervalTime)
        // A local copy lets the null check smart-cast the nullable property.
        val bannerList = bannerList
        if (bannerList == null) {
            parcel.writeInt(0)
        } else {
            // For two banners this writes intervalTime, then 1, then 2, then both items in list
            // order.
            parcel.writeInt(1)
            parcel.writeInt(bannerList.size)
            for (item in bannerList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
}

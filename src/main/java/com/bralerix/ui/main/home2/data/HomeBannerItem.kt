/*
 * Describes one home banner entry, with JSON keys mapped through SerializedName, and copies it
 * through a Parcel. It writes the priority and then six strings in a fixed order, and
 * createFromParcel must read them back in that same order. Only gpUrl and packageName may be null.
 */
package com.bralerix.ui.main.home2.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeBannerItem constructor(
    val priority: Int,
    val title: String = "",
    @SerializedName("pic_url") val picUrl: String = "",
    @SerializedName("gp_url") val gpUrl: String?,
    @SerializedName("package_name") val packageName: String?,
    @SerializedName("type") val type: String = "",
    @SerializedName("page_name") val pageName: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeBannerItem> {
        override fun createFromParcel(parcel: Parcel): HomeBannerItem {
            return HomeBannerItem(
                priority = parcel.readInt(),
                title = parcel.readString()!!,
                picUrl = parcel.readString()!!,
                gpUrl = parcel.readString(),
                packageName = parcel.readString(),
                type = parcel.readString()!!,
                pageName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomeBannerItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be read at the matching position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priority)
        parcel.writeString(title)
        parcel.writeString(picUrl)
        parcel.writeString(gpUrl)
        parcel.writeString(packageName)
        parcel.writeString(type)
        parcel.writeString(pageName)
    }
}

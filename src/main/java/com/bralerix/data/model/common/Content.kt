/*
 * Parcelable holder for one optional image URL, so the URL can be passed between components.
 */
package com.bralerix.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Content(
    val imageUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Content> {
            // Reads back the single string that writeToParcel writes, so a null URL stays null
            // after the round trip.
            override fun createFromParcel(parcel: Parcel) = Content(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Content>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }
}

/*
 * Holds author details, namely a name, key, photo URL and home URL, as four nullable strings
 * written to and read from a Parcel in the same order. It needs no presence flags, because
 * writeString and readString carry null themselves.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ResourceAuthor(
    val name: String?,
    val key: String?,
    val photoUrl: String?,
    val homeUrl: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeString(photoUrl)
        parcel.writeString(homeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResourceAuthor> {
        override fun createFromParcel(parcel: Parcel): ResourceAuthor {
            // All four values are strings, so swapping two reads would not fail; it would quietly
            // exchange the values, and the order must match writeToParcel.
            return ResourceAuthor(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResourceAuthor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceAuthor> = Creator()
    }
}

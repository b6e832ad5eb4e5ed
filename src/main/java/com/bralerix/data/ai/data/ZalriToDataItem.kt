/*
 * Holds an id, name and image, all nullable, and moves them through a Parcel in that order.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ZalriToDataItem(
    val id: String?,
    val name: String?,
    val image: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ZalriToDataItem> {
        /**
         * No null checks are needed, since every field accepts null; a null written by
         * writeToParcel comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = ZalriToDataItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ZalriToDataItem>(size)
    }
}

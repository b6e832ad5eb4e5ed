/*
 * Holds a resource URL and a type code, and writes and reads them through a Parcel in one fixed
 * order.
 */
package com.quaberia.diy.theme.res.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DiyItemContent(
    val resourceURL: String?,
    val type: Int = 0
) : Parcelable {

    fun isUrlNullOrEmpty(): Boolean {
        return resourceURL.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.resourceURL)
        out.writeInt(this.type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiyItemContent> = Creator()
    }

    class Creator : Parcelable.Creator<DiyItemContent> {
        override fun createFromParcel(parcel: Parcel): DiyItemContent {
            // Reads the string before the int, matching writeToParcel; reordering either side
            // would misread both fields.
            return DiyItemContent(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DiyItemContent?> {
            return arrayOfNulls(size)
        }
    }
}

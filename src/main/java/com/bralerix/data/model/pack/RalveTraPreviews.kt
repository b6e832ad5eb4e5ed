/*
 * Holds one preview string and its int type, parceled as the string followed by the int and read
 * back in that same order. RalveTraItem writes each of these behind its own presence marker.
 */
package com.bralerix.data.model.pack

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RalveTraPreviews(
        val preview: String?,
        val type: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preview)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<RalveTraPreviews> {

        override fun createFromParcel(parcel: Parcel): RalveTraPreviews {
            return RalveTraPreviews(
                    parcel.readString(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RalveTraPreviews?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps a single role tip text so it can pass through Android parcels as one string.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiRoleTipItem(val content: String) : Parcelable {

    /**
     * The !! makes a null string in the parcel throw instead of building an item with no content.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiRoleTipItem> {
        override fun createFromParcel(parcel: Parcel): AiRoleTipItem {
            return AiRoleTipItem(parcel)
        }

        override fun newArray(size: Int): Array<AiRoleTipItem?> {
            return arrayOfNulls(size)
        }
    }
}

package com.bralerix.data.model.pack

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Writes no marker of its own, so its parcel layout is exactly that of the wrapped RalveTraItem.
 */
@Keep
data class RalveTraDetail(val item: RalveTraItem) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        item.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RalveTraDetail> {
        override fun createFromParcel(parcel: Parcel): RalveTraDetail {
            return RalveTraDetail(RalveTraItem.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RalveTraDetail?> {
            return arrayOfNulls(size)
        }
    }
}

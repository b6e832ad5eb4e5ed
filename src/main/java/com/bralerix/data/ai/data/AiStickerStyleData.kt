/*
 * Holds optional male and female lists of ZalriToDataItem and moves them through a Parcel. Each
 * list is written independently, male first, and the constructor's reads must mirror writeToParcel
 * exactly. Items are parcelled in place through ZalriToDataItem's own creator and writeToParcel.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiStickerStyleData(
    val maleStyle: List<ZalriToDataItem>?,
    val femaleStyle: List<ZalriToDataItem>?,
) : Parcelable {
    // Each list is preceded by a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            ZalriToDataItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            ZalriToDataItem.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 for null, but 1 and then the size otherwise, keeps null and an empty list
        // distinct. For example, a two-item list writes 1, 2 and then both items, and an empty
        // list writes 1, 0.
        if (maleStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maleStyle.size)
            for (item in maleStyle) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (femaleStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(femaleStyle.size)
            for (item in femaleStyle) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiStickerStyleData> = StickerStyleDataCreator()

        class StickerStyleDataCreator : Parcelable.Creator<AiStickerStyleData> {
            override fun createFromParcel(parcel: Parcel): AiStickerStyleData {
                return AiStickerStyleData(parcel)
            }

            override fun newArray(size: Int): Array<AiStickerStyleData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

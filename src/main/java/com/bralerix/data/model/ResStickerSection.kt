/*
 * Holds a titled section of sticker items and parcels itself by hand, with the constructor reading
 * fields in exactly the order writeToParcel writes them. The items list is written as a presence
 * flag, then its size, then each item's fields inline, so a null list and an empty list come back
 * as different values.
 */
package com.bralerix.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ResStickerSection(
    val title: String?,
    val key: String?,
    val items: List<ResStickerItem>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // a present list is written as its size followed by each item
            val count = parcel.readInt()
            ArrayList<ResStickerItem>(count).apply {
                repeat(count) { add(ResStickerItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(key)
        // A local copy lets the null check smart-cast the list.
        val items = items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            // Each item writes itself inline with no class name, matching the
            // ResStickerItem.CREATOR calls in the constructor.
            items.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResStickerSection> {
        override fun createFromParcel(parcel: Parcel): ResStickerSection {
            return ResStickerSection(parcel)
        }

        override fun newArray(size: Int): Array<ResStickerSection?> {
            return arrayOfNulls(size)
        }
    }
}

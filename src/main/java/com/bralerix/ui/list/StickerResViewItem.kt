/*
 * Wraps a sticker resource and a mutable added flag as a list item that can travel in a Parcel,
 * writing the resource's own parcel form first and the flag after it.
 */
package com.bralerix.ui.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.ResStickerItem
import sticker.ListItem

@Keep
data class StickerResViewItem(
    val res: ResStickerItem,
    var isAdded: Boolean
) : ListItem, Parcelable {
    companion object CREATOR : Parcelable.Creator<StickerResViewItem> {
        override fun createFromParcel(parcel: Parcel): StickerResViewItem {
            // Reads in the same order writeToParcel writes: the resource's fields first, then the
            // flag int, where any nonzero value means added.
            return StickerResViewItem(
                ResStickerItem.CREATOR.createFromParcel(parcel), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StickerResViewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        res.writeToParcel(parcel, flags)
        // The flag is stored as an int, so true is written as 1 and false as 0.
        parcel.writeInt(if (isAdded) 1 else 0)
    }
}

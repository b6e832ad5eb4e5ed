/*
 * Describes one section of a page: layout, grid and type codes, a title, a key and an optional
 * list of PageItem, converted to and from a Parcel by hand. PageDataset nests this encoding for
 * each section, and this class nests PageItem's encoding for each item. The read order in
 * createFromParcel mirrors the write order in writeToParcel.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PageSectionItem(
    val layout: Int,
    val grid: Int,
    val type: Int,
    val title: String?,
    val key: String?,
    val items: List<PageItem>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layout)
        parcel.writeInt(grid)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(key)
        // A null list is written as 0, otherwise 1 followed by the size and the items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // Each item writes its whole record inline with no length prefix, so a reader must
                // decode the items one after another and cannot skip one.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PageSectionItem> {
        override fun createFromParcel(parcel: Parcel): PageSectionItem {
            return PageSectionItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Capacity comes from the size just read; a size of 3 leads to three PageItem
                    // reads.
                    ArrayList<PageItem>(size).apply {
                        repeat(size) { add(PageItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<out PageSectionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageSectionItem> = Creator()
    }
}

/*
 * Holds one resource section (layout, grid and type numbers, optional title and key, and an
 * optional item list) and moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and each item is nested
 * through DiyResourceItem's own parcel methods.
 */
package com.quaberia.diy.theme.res.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DiyResourceSection(
    val layout: Int,
    val grid: Int,
    val type: Int,
    val title: String?,
    val key: String?,
    val items: List<DiyResourceItem>?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layout)
        parcel.writeInt(grid)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(key)
        // Null marker, then size and each item
        val items = items
        // A null list writes only the 0 flag. An empty list writes 1 and then size 0, so a round
        // trip keeps empty and null apart.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiyResourceSection> {
        override fun createFromParcel(parcel: Parcel): DiyResourceSection {
            val layout = parcel.readInt()
            val grid = parcel.readInt()
            val type = parcel.readInt()
            val title = parcel.readString()
            val key = parcel.readString()
            // A flag of 0 gives null. Any other flag reads the size next: flag 1 with size 2 reads
            // exactly two items.
            val items: ArrayList<DiyResourceItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DiyResourceItem>(size)
                for (index in 0 until size) {
                    list.add(DiyResourceItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return DiyResourceSection(layout, grid, type, title, key, items)
        }

        override fun newArray(size: Int): Array<DiyResourceSection?> {
            return arrayOfNulls(size)
        }
    }
}

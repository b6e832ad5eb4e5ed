/*
 * Holds one page, with its offset, title, key and optional sections, and converts it to and from
 * an Android Parcel by hand. writeToParcel writes the fields in a fixed order and then calls each
 * PageSectionItem's own writeToParcel. Creator.createFromParcel reads the fields back in exactly
 * that order, so both sides must change together.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PageDataset(
    val offset: Int = -1,
    val title: String?,
    val key: String?,
    val sections: List<PageSectionItem>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offset)
        parcel.writeString(title)
        parcel.writeString(key)
        // A null list is written as 0, otherwise 1 followed by the size and the items
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PageDataset> {
        override fun createFromParcel(parcel: Parcel): PageDataset {
            // Arguments are read in constructor order, which matches the write order; moving one
            // read shifts every later value.
            return PageDataset(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For example, flag 1 and size 2 read two sections, while flag 1 and size 0
                    // give an empty list, which stays distinct from null.
                    val size = parcel.readInt()
                    ArrayList<PageSectionItem>(size).apply {
                        repeat(size) { add(PageSectionItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<out PageDataset?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageDataset> = Creator()
    }
}

/*
 * Describes one section's key, title, layout and grid count, parcelled as two strings and then two
 * ints in constructor order.
 */
package com.bralerix.data.model.pack

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SectionItem(
    val key: String = "",
    val title: String? = "",
    val layout: Int = 0,
    val grid: Int = 3
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeInt(layout)
        parcel.writeInt(grid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionItem> = object : Parcelable.Creator<SectionItem> {
            override fun createFromParcel(parcel: Parcel): SectionItem {
                // title may be null and is read without an assertion, while key is asserted
                // non-null because it is never null when written.
                return SectionItem(parcel.readString()!!, parcel.readString(),
                    parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<SectionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

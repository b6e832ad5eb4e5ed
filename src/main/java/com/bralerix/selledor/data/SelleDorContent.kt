/*
 * Holds a keyed group with a title, a url and a mutable list of SelleDorChildItem. It is written
 * to a parcel as three strings, then a count, then each child inline, and its equality depends on
 * key alone.
 */
package com.bralerix.selledor.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelleDorContent(
    var key: String,
    var title: String,
    var url: String,
    var list: MutableList<SelleDorChildItem>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelleDorContent> = ContentCreator()
    }

    class ContentCreator : Parcelable.Creator<SelleDorContent> {
        override fun createFromParcel(source: Parcel): SelleDorContent {
            return SelleDorContent(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                mutableListOf<SelleDorChildItem>().apply {
                    // The count written before the children tells the reader how many items to
                    // read back. A zero count gives an empty list.
                    repeat(source.readInt()) {
                        add(SelleDorChildItem.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SelleDorContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    /**
     * Replaces the data class equality, so two contents with the same key are equal even when
     * title, url or list differ. Because key is a var, changing it while the object is in a hash
     * set or used as a map key breaks lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelleDorContent) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }


}

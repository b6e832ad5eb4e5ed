package parcel

import android.os.Parcel
import android.os.Parcelable

/** Reads the items of a list that ParcelListWriter wrote, one at a time. */
object ParcelListReader {
    /** Reads the item at [index] with [creator] into [list]; returns the index of the next one. */
    @JvmStatic
    fun <T> readItem(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}

package parcel

import android.os.Parcel

/** Writes the header of a list in a parcel: the presence marker, then the size; the caller writes the items. */
object ParcelListWriter {
    @JvmStatic
    fun <T> writeListHeader(parcel: Parcel, marker: Int, list: List<T>): Iterator<T> {
        parcel.writeInt(marker)
        parcel.writeInt(list.size)
        return list.iterator()
    }
}

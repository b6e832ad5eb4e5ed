/*
 * Pairs a display name with a Long time and writes them to a parcel as one string followed by one
 * long. The lists in SelleDorSetting give the time in seconds and use -1 for Never.
 */
package com.bralerix.selledor.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelleDorIntervalTimeItem(val name: String, val time: Long) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelleDorIntervalTimeItem> = IntervalTimeItemCreator()
    }

    class IntervalTimeItemCreator : Parcelable.Creator<SelleDorIntervalTimeItem> {
        /**
         * Reads fields in the order writeToParcel wrote them, and the !! throws if the name was
         * written as null.
         */
        override fun createFromParcel(`in`: Parcel): SelleDorIntervalTimeItem? {
            return SelleDorIntervalTimeItem(`in`.readString()!!, `in`.readLong())
        }

        override fun newArray(size: Int): Array<SelleDorIntervalTimeItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(time)
    }

}

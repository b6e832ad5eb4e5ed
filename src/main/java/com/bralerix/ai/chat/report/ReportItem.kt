/*
 * Holds one selectable report option, a flag and its text, as a Parcelable that writes the flag as
 * an int and then the text.
 */
package com.bralerix.ai.chat.report

import android.os.Parcel
import android.os.Parcelable

data class ReportItem(var isSelected: Boolean = false, var text: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        with(out) {
            writeInt(if (isSelected) 1 else 0)
            writeString(text)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportItem> {
        override fun createFromParcel(parcel: Parcel): ReportItem {
            // Fields are read in the order writeToParcel wrote them, and any nonzero int counts as
            // selected.
            return ReportItem(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReportItem?> {
            return arrayOfNulls(size)
        }
    }
}

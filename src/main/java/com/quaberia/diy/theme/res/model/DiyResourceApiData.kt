/*
 * Carries a paging offset and a nullable list of resource sections, and parcels them with a
 * presence marker so a null list and an empty list stay distinct after a round trip.
 */
package com.quaberia.diy.theme.res.model

import android.os.Parcel
import android.os.Parcelable

data class DiyResourceApiData(
    val offset: Int = -1,
    val sections: List<DiyResourceSection>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.offset)
        if (this.sections == null) {
            out.writeInt(0)
        } else {
            // Presence marker, then the size followed by each section written inline
            out.writeInt(1)
            out.writeInt(this.sections.size)
            for (section in this.sections) {
                section.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DiyResourceApiData> {
        override fun createFromParcel(parcel: Parcel): DiyResourceApiData {
            val offset = parcel.readInt()
            // A marker of 0 means the list was null. Otherwise the size is read, and that many
            // sections are rebuilt by DiyResourceSection's creator in write order.
            val sections = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val result = ArrayList<DiyResourceSection>(size)
                repeat(size) {
                    result.add(DiyResourceSection.CREATOR.createFromParcel(parcel))
                }
                result
            }
            return DiyResourceApiData(offset, sections)
        }

        override fun newArray(size: Int): Array<DiyResourceApiData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiyResourceApiData> = Creator()

        /**
         * EMPTY keeps the default offset of -1 with an empty, not null, section list.
         */
        val EMPTY = DiyResourceApiData(sections = emptyList())
    }
}

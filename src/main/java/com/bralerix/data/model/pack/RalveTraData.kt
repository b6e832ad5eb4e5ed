/*
 * Holds a list of sections and an offset, and writes them to a Parcel by hand so that a null list
 * and an empty list stay distinct. createFromParcel reads the same layout back and must stay in
 * step with writeToParcel.
 */
package com.bralerix.data.model.pack

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class RalveTraData(
    val sections: List<RalveTraSection>?,
    val offset: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and items
        val sections = this.sections
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                // Sections are written inline without a class name, so the reader must use
                // RalveTraSection.CREATOR directly.
                section.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(offset)
    }

    companion object {
        /**
         * A shared instance with an empty, non-null list and offset -1.
         */
        val EMPTY = RalveTraData(emptyList())

        @JvmField
        val CREATOR = object : Parcelable.Creator<RalveTraData> {
            override fun createFromParcel(parcel: Parcel): RalveTraData {
                val list: ArrayList<RalveTraSection>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    // The count read here sizes the list and bounds the loop. Each section is
                    // rebuilt by the parcelize creator, which matches the inline writes.
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<RalveTraSection>().createFromParcel(parcel))
                    }
                }
                // The offset int follows the sections in both branches, so for null sections the
                // parcel holds just 0 and then the offset.
                return RalveTraData(list, parcel.readInt())
            }

            override fun newArray(size: Int): Array<RalveTraData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

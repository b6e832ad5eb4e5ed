/*
 * Top-level roles result made of an offset and an optional list of sections, flattened into a
 * single Parcel stream. Each section writes its own fields and item list directly after the count,
 * so createFromParcel walks the tree depth first, one full section at a time.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiAssistRolesData(
    val offset: Int = -1,
    val sections: List<AiAssistRoleSection>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // offset defaults to -1 when not supplied; it is always the first value written and the
        // first read.
        parcel.writeInt(offset)
        // A leading 0/1 marks whether the list follows, then its size and items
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

    companion object CREATOR : Parcelable.Creator<AiAssistRolesData> {
        override fun createFromParcel(parcel: Parcel): AiAssistRolesData {
            return AiAssistRolesData(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Example: three sections are written as 1, 3, then three section records, and
                    // each CREATOR call moves the parcel past one whole section including its
                    // items.
                    val size = parcel.readInt()
                    val list = ArrayList<AiAssistRoleSection>(size)
                    for (i in 0 until size) {
                        list.add(AiAssistRoleSection.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<AiAssistRolesData?> {
            return arrayOfNulls(size)
        }
    }
}

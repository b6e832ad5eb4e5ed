/*
 * Describes one section with a layout number, title, key and an optional list of
 * AiAssistRoleDataItem entries, and serializes it to a Parcel field by field. AiAssistRolesData
 * writes its sections inline and reads them back through this CREATOR, so this layout is nested
 * inside that one. Items are written with their own writeToParcel and read through
 * parcelableCreator, which looks up the CREATOR of AiAssistRoleDataItem.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class AiAssistRoleSection(
    val layout: Int = 0,
    val title: String?,
    val key: String?,
    val items: List<AiAssistRoleDataItem>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layout)
        parcel.writeString(title)
        parcel.writeString(key)
        // A leading 0/1 marks whether the list follows, then its size and items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiAssistRoleSection> {
        override fun createFromParcel(parcel: Parcel): AiAssistRoleSection {
            // Reads follow the write order of layout, title, key, then the list flag, and the
            // named arguments below are evaluated in the order they are written.
            val layout = parcel.readInt()
            return AiAssistRoleSection(
                layout = layout,
                title = parcel.readString(),
                key = parcel.readString(),
                items = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Example: two items are written as 1, 2, item, item, so after the flag this
                    // reads 2 and the loop runs twice.
                    val size = parcel.readInt()
                    // An empty list is written as 1, 0 and comes back as an empty list rather than
                    // null.
                    val list = ArrayList<AiAssistRoleDataItem>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<AiAssistRoleDataItem>().createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<AiAssistRoleSection?> {
            return arrayOfNulls(size)
        }
    }
}

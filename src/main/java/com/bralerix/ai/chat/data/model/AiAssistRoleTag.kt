/*
 * Holds one tag record with two ids, three optional strings and a status, and copies it to and
 * from a Parcel. Ints and strings are interleaved in a fixed sequence of id, parentId, name,
 * title, key, status, which both methods must share.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiAssistRoleTag(
    val id: Int = 0,
    val parentId: Int = 0,
    val name: String?,
    val title: String?,
    val key: String?,
    val status: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads in exactly this order, and its named arguments are listed in the
        // same order, so Kotlin runs the reads in sequence.
        parcel.writeInt(id)
        parcel.writeInt(parentId)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(key)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiAssistRoleTag> {
        override fun createFromParcel(parcel: Parcel): AiAssistRoleTag {
            // Reordering these named arguments would change the read order and shift every later
            // value.
            return AiAssistRoleTag(
                id = parcel.readInt(),
                parentId = parcel.readInt(),
                name = parcel.readString(),
                title = parcel.readString(),
                key = parcel.readString(),
                status = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AiAssistRoleTag?> {
            return arrayOfNulls(size)
        }
    }
}

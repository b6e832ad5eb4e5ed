/*
 * Holds a message's content and role and writes them to a Parcel as two nullable strings, read
 * back in the same order.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiAssistRoleGenerationDataItem(
    val content: String?,
    val role: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: both fields are plain strings, so swapping the writes or the reads would
        // silently exchange content and role.
        parcel.writeString(content)
        parcel.writeString(role)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiAssistRoleGenerationDataItem> {
        override fun createFromParcel(parcel: Parcel): AiAssistRoleGenerationDataItem {
            // Arguments are evaluated left to right, so the first read fills content and the
            // second fills role.
            return AiAssistRoleGenerationDataItem(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AiAssistRoleGenerationDataItem?> {
            return arrayOfNulls(size)
        }
    }
}

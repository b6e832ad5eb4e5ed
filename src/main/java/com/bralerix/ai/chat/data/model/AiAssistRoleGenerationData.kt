/*
 * Holds one optional generation message and copies it into and out of a Parcel by hand. The
 * message's own fields are handled by the writer and creator of AiAssistRoleGenerationDataItem, so
 * reads must consume values in the same order writeToParcel produced them.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiAssistRoleGenerationData(
    val message: AiAssistRoleGenerationDataItem?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether a message follows
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The item's two strings follow the flag directly, with no length or marker of their
            // own.
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiAssistRoleGenerationData> {
        override fun createFromParcel(parcel: Parcel): AiAssistRoleGenerationData {
            // Any flag other than 0 counts as present, so the item creator then reads the two
            // strings from the current position.
            return AiAssistRoleGenerationData(
                if (parcel.readInt() == 0) null else AiAssistRoleGenerationDataItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AiAssistRoleGenerationData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one role and content pair for a generation request and writes it to a Parcel as two
 * strings.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable

data class OpenAiChatGenerationRequestMsg(
    val role: String?,
    val content: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, and either string may be null and stays null
     * after the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAiChatGenerationRequestMsg> {
        override fun createFromParcel(parcel: Parcel): OpenAiChatGenerationRequestMsg {
            return OpenAiChatGenerationRequestMsg(parcel)
        }

        override fun newArray(size: Int): Array<OpenAiChatGenerationRequestMsg?> {
            return arrayOfNulls(size)
        }
    }
}

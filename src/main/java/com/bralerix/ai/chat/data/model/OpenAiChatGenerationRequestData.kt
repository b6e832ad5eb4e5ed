/*
 * Holds a chat-generation request made of an optional role key, an ordered message list and a
 * stream flag, and flattens it into a Parcel. writeToParcel hands each message to that message's
 * own writer, and the Parcel constructor reads the fields back in the same order.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable

data class OpenAiChatGenerationRequestData(
    val roleKey: String?,
    val messages: List<OpenAiChatGenerationRequestMsg>,
    val stream: Boolean = false
) : Parcelable {
    // Messages are stored as a count followed by each message's fields, without per-item markers
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        List(parcel.readInt()) { OpenAiChatGenerationRequestMsg.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    /**
     * Example: a key, two messages and stream true are written as the key, 2, the role and content
     * of the first message, the role and content of the second, then 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleKey)
        parcel.writeInt(messages.size)
        for (msg in messages) {
            msg.writeToParcel(parcel, flags)
        }
        // The flag goes out as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (stream) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAiChatGenerationRequestData> {
        override fun createFromParcel(parcel: Parcel): OpenAiChatGenerationRequestData {
            return OpenAiChatGenerationRequestData(parcel)
        }

        override fun newArray(size: Int): Array<OpenAiChatGenerationRequestData?> {
            return arrayOfNulls(size)
        }
    }
}

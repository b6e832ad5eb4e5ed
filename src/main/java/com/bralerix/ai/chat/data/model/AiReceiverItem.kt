/*
 * Carries one received chat message, its content plus an optional list of reply strings, through
 * Android parcels, reading fields in the same order writeToParcel writes them.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiReceiverItem(
    val content: String,
    val replyList: List<String>?
) : Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and the parcel all ignore it; an
     * unparcelled item starts as false.
     */
    var isLoading: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeStringList(replyList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiReceiverItem> {
        override fun createFromParcel(parcel: Parcel): AiReceiverItem {
            return AiReceiverItem(parcel)
        }

        override fun newArray(size: Int): Array<AiReceiverItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a category key for a role request and moves it through Android parcels as a single string.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable

data class OpenAiChatRoleRequestData(
    val categoryKey: String
) : Parcelable {
    /**
     * Reading a null string fails at !!, so the key is always non-null after unparcelling.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAiChatRoleRequestData> {
        override fun createFromParcel(parcel: Parcel): OpenAiChatRoleRequestData {
            return OpenAiChatRoleRequestData(parcel)
        }

        override fun newArray(size: Int): Array<OpenAiChatRoleRequestData?> {
            return arrayOfNulls(size)
        }
    }
}

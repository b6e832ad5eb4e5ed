/*
 * Carries a mode, an input text and an optional language through a Parcel, written and read in
 * that order.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable

data class OpenAIRequestData(
    val mode: Int,
    val input: String,
    val language: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mode)
        out.writeString(input)
        out.writeString(language)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OpenAIRequestData> {
        /**
         * Reads int, string, string in write order; a null input makes the !! throw, while a null
         * language passes through.
         */
        override fun createFromParcel(parcel: Parcel) = OpenAIRequestData(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<OpenAIRequestData>(size)
    }
}

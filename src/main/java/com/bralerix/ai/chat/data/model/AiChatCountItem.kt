/*
 * Records how many times an assist role has been counted, keyed by the role's key and stamped with
 * a time, so it can be passed between Android components as a Parcel. The Parcel constructor must
 * read fields in the same order that writeToParcel writes them.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiChatCountItem(
    val key: String = "",
    // role name
    val title: String?,
    val count: Int,
    var time: Long,
    // reserve param
    val extra: String = "",
) : Parcelable {
    /**
     * Reads key and extra with a non-null assertion, which holds because writeToParcel always
     * writes both from non-null Strings; a parcel written another way would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(title)
        out.writeInt(count)
        out.writeLong(time)
        out.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * A null role key becomes an empty string, time is set to the current clock, and extra
         * keeps its empty default.
         */
        fun from(item: AiAssistRoleDataItem, count: Int): AiChatCountItem {
            return AiChatCountItem(item.key.orEmpty(), item.title, count, System.currentTimeMillis())
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AiChatCountItem> {
            override fun createFromParcel(parcel: Parcel): AiChatCountItem {
                return AiChatCountItem(parcel)
            }

            override fun newArray(size: Int): Array<AiChatCountItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

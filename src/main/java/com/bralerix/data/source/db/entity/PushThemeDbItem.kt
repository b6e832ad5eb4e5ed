/*
 * Parcelable record of a push theme's id, key, icon, title and extend text; the CREATOR rebuilds
 * it by reading the fields back in the order writeToParcel writes them.
 */
package com.bralerix.data.source.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PushThemeDbItem(
    val pubId: Int,
    val themeKey: String,
    val icon: String,
    val title: String,
    val extend: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushThemeDbItem> = object : Parcelable.Creator<PushThemeDbItem> {
            // Reads must match writeToParcel's order: an int, then four strings. A null string
            // read here throws a NullPointerException at !!.
            override fun createFromParcel(source: Parcel) = PushThemeDbItem(source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<PushThemeDbItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(pubId)
        writeString(themeKey)
        writeString(icon)
        writeString(title)
        writeString(extend)
    }
}

/*
 * Per-wallpaper status that travels by Parcel. It holds a key, a mutable state (STATE_NORMAL or
 * STATE_APPLY), a rate count kept as text, a mutable download count and an extra string. The five
 * fields are written in order and read back in that same order.
 */
package com.garnera.wallpaper.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MotWallpaperItemExtra(
        val key: String,
        var state: Int,
        val rateCount: String,
        var download: Int,
        val extra: String
) : Parcelable {
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_APPLY = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<MotWallpaperItemExtra> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                MotWallpaperItemExtra(
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readInt(),
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<MotWallpaperItemExtra?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(key)
        writeInt(state)
        writeString(rateCount)
        writeInt(download)
        writeString(extra)
    }
}

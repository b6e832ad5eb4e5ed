/*
 * Unity scene parameters carried as a Parcelable. fileName and funName may be null, while
 * emojiIndex and sceneType are always present. MotWallpaperItem writes and reads these fields
 * inline inside its own parcel.
 */
package com.garnera.wallpaper.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UnityImage(
    val fileName: String? = null,
    val funName: String? = null,
    val emojiIndex: Int,
    val sceneType: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The write order here must match the read order in createFromParcel.
        writeString(fileName)
        writeString(funName)
        writeInt(emojiIndex)
        writeInt(sceneType)
    }

    companion object CREATOR : Parcelable.Creator<UnityImage> {
        override fun createFromParcel(parcel: Parcel): UnityImage = with(parcel) {
            // Arguments are read in write order; readString returning null fits the nullable
            // fileName and funName.
            UnityImage(readString(), readString(), readInt(), readInt())
        }

        override fun newArray(size: Int): Array<UnityImage?> = arrayOfNulls(size)
    }
}

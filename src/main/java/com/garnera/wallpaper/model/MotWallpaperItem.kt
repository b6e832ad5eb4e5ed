/*
 * Wallpaper entry that can be shown as a list Item and passed between Android components in a
 * Parcel. It nests a UnityImage and a Lock, and isFree is read from the lock. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.garnera.wallpaper.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item

@Keep
data class MotWallpaperItem(
        val key: String,
        val title: String,
        val type: Int,
        val thumbUrl: String,
        val thumbUrlGif: String,
        val unityImage: UnityImage,
        val lock: Lock
) : Parcelable, Item {
        val isFree: Boolean
        get() = lock.type == 0 /*FREE*/

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(key)
        writeString(title)
        writeInt(type)
        writeString(thumbUrl)
        writeString(thumbUrlGif)
        // UnityImage is written inline, with no class header, so the reader must call
        // UnityImage.createFromParcel at this same position.
        unityImage.writeToParcel(out, flags)
        writeParcelable(lock, flags)
    }

    companion object CREATOR : Parcelable.Creator<MotWallpaperItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            MotWallpaperItem(
                readString()!!,
                readString()!!,
                readInt(),
                readString()!!,
                readString()!!,
                UnityImage.createFromParcel(parcel),
                readParcelable(MotWallpaperItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MotWallpaperItem?> = arrayOfNulls(size)
    }
}

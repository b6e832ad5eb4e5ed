/*
 * Parcelable wallpaper resource record whose writeToParcel output is read back by CREATOR in
 * exactly the same field order, so any added or reordered field must change both methods together.
 * The nullable nested content and author are written inline after an int presence flag, while lock
 * goes through writeParcelable.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.wallpaper.WallpaperResContent

@Keep
data class ResourceWallpaperItem(
    val title: String?,
    val type: Int,
    val thumbUrl: String?,
    val thumbUrlGif: String?,
    val key: String?,
    val content: WallpaperResContent?,
    val author: ResourceAuthor?,
    val lock: Lock?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(thumbUrl)
        parcel.writeString(thumbUrlGif)
        parcel.writeString(key)
        // A 0 or 1 flag comes before each nested object so the reader knows whether to call that
        // type's CREATOR; for example, a null content writes only 0, and createFromParcel then
        // returns null for it.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(lock, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceWallpaperItem> {
        override fun createFromParcel(parcel: Parcel): ResourceWallpaperItem {
            // The named arguments are evaluated in the order written, which matches the write
            // sequence; lock is read with this class's class loader.
            return ResourceWallpaperItem(
                title = parcel.readString(),
                type = parcel.readInt(),
                thumbUrl = parcel.readString(),
                thumbUrlGif = parcel.readString(),
                key = parcel.readString(),
                content = if (parcel.readInt() == 0) null else WallpaperResContent.CREATOR.createFromParcel(parcel),
                author = if (parcel.readInt() == 0) null else ResourceAuthor.CREATOR.createFromParcel(parcel),
                lock = parcel.readParcelable(ResourceWallpaperItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ResourceWallpaperItem?> {
            return arrayOfNulls(size)
        }
    }
}

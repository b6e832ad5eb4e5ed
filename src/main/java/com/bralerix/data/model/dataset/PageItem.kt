/*
 * Describes one entry in a page section: its display fields plus optional content, lock and
 * author. toItem copies these into a new Item. writeToParcel and Creator.createFromParcel share
 * one field order. Content and author each carry a 0/1 presence flag before their own encoding,
 * while lock goes through writeParcelable and readParcelable.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.wallpaper.Author
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.model.app.Item

@Keep
data class PageItem(
    val title: String?,
    val type: Int,
    val thumbUrl: String?,
    val thumbUrlGif: String?,
    val key: String?,
    val content: WallpaperResContent?,
    val lock: Lock?,
    val author: Author?
) : Parcelable {

    fun toItem() = Item().apply {
        name = title
        key = this@PageItem.key
        // Uses the GIF thumbnail when it is set and falls back to thumbUrl when thumbUrlGif is
        // null or empty.
        image = if (thumbUrlGif.isNullOrEmpty()) thumbUrl else thumbUrlGif
        // Reads the image already assigned on the new Item, so both properties get the same chosen
        // URL.
        imageCompress = image
        lock = this@PageItem.lock
        type = this@PageItem.type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(thumbUrl)
        parcel.writeString(thumbUrlGif)
        parcel.writeString(key)
        // Nullable values are preceded by 0 for null or 1 for present
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name with the value and encodes null itself, so no
        // presence flag is written here.
        parcel.writeParcelable(lock, flags)
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PageItem> {
        override fun createFromParcel(parcel: Parcel): PageItem {
            return PageItem(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else WallpaperResContent.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PageItem::class.java.classLoader),
                if (parcel.readInt() != 0) Author.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<out PageItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageItem> = Creator()
    }
}

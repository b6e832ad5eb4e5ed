/*
 * Holds one sticker group from a resource response, carries it across Parcel boundaries with
 * hand-written parceling, and turns it into a Sticker2.StickerGroup. The Parcel layout is three
 * strings, then a presence flag followed by the content's fields inline, then the lock as a
 * Parcelable, and the constructor must read in exactly that order. The two toStickerGroup
 * overloads differ only in whether size info is passed on to the content's sticker-list
 * conversion.
 */
package com.bralerix.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.model.Sticker2
import kotlinx.parcelize.parcelableCreator

@Keep
data class ResStickerItem(
    val title: String?,
    val thumbUrl: String?,
    val key: String?,
    val stickerContent: ResStickerContent?,
    val lock: Lock?
) : Parcelable {

    fun toStickerGroup(sizeInfo: StickerSizeInfo): Sticker2.StickerGroup {
        return Sticker2.StickerGroup().also {
            it.name = title
            it.key = key
            it.icon = thumbUrl
            // A group counts as locked only when a lock exists and its type is non-zero, so both a
            // null lock and type 0 give an unlocked group.
            it.locked = lock != null && lock.type != 0
            // When content is null, stickers keeps whatever default StickerGroup sets.
            stickerContent?.let { content -> it.stickers = content.toStickerList(sizeInfo) }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ResStickerContent>().createFromParcel(parcel) },
        parcel.readParcelable(ResStickerItem::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        parcel.writeString(key)
        stickerContent.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Content is written inline after the flag rather than with writeParcelable, which
                // is why the constructor reads it with a creator rather than readParcelable.
                it.writeToParcel(parcel, flags)
            }
        }
        // The lock is written last, with its class name, and read back by readParcelable using
        // this class's loader.
        parcel.writeParcelable(lock, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResStickerItem> {
        override fun createFromParcel(parcel: Parcel): ResStickerItem {
            return ResStickerItem(parcel)
        }

        override fun newArray(size: Int): Array<ResStickerItem?> {
            return arrayOfNulls(size)
        }
    }

    fun toStickerGroup(): Sticker2.StickerGroup {
        return Sticker2.StickerGroup().also {
            it.name = title
            it.key = key
            it.icon = thumbUrl
            it.locked = lock != null && lock.type != 0
            stickerContent?.let { content -> it.stickers = content.toStickerList() }
        }
    }
}

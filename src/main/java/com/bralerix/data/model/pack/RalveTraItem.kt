/*
 * Describes one pack entry that can carry optional content, wallpaper, lock screen, keyboard
 * theme, font, author, lock, preview and section parts, and flattens it to and from an Android
 * Parcel. writeToParcel and the CREATOR's createFromParcel walk the fields in the same fixed
 * order. Most nullable parts are preceded by an int marker, where 0 means null and 1 means the
 * part's data follows. The two methods must stay in lockstep: adding, removing or reordering a
 * field in one without the other shifts every later read. RalveTraDetail reuses this exact layout
 * by delegating both directions to this class.
 */
package com.bralerix.data.model.pack

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelListWriter

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item
import com.bralerix.data.model.common.Content
import com.bralerix.data.model.wallpaper.Author
import kotlinx.parcelize.parcelableCreator

@Keep
data class RalveTraItem(
        val title: String?,
        val key: String?,
        val thumbUrl: String?,
        val content: Content?,
        val wallContent: WallContent?,
        val lockContent: WallContent?,
        val themeContent: KeyboardContent?,
        val fontContent: ZalleRioPackItem?,
        val type: Int = 0,
        val author: Author?,
        val lock: Lock?,
        val previews: List<RalveTraPreviews?>?,
        var sectionItem: SectionItem? = null
) : Parcelable, Item {
    /**
     * Take an item with only title "A" and type 5. Its parcel holds "A", two null strings, five 0
     * markers, then 5, a 0 author marker, a null lock, 0 for previews and 0 for sectionItem.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(key)
        parcel.writeString(thumbUrl)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
        if (wallContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wallContent.writeToParcel(parcel, flags)
        }
        if (lockContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lockContent.writeToParcel(parcel, flags)
        }
        if (themeContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            themeContent.writeToParcel(parcel, flags)
        }
        if (fontContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fontContent.writeToParcel(parcel, flags)
        }
        // type has no marker; it is read back as a plain int between fontContent and author.
        parcel.writeInt(type)
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        // lock is written by writeParcelable, which records its class along with its data. It
        // therefore carries no 0/1 marker and is read back with readParcelable and this class's
        // loader.
        parcel.writeParcelable(lock, flags)
        if (previews == null) {
            parcel.writeInt(0)
        } else {
            // writes the presence marker and list header, then each element follows
            val iterator: Iterator<RalveTraPreviews?> = ParcelListWriter.writeListHeader(parcel,
                    1, previews)
            // Each element gets its own marker, so a list like [x, null] yields 1 and x's fields,
            // then a lone 0. createFromParcel expects an element count after the list marker and
            // reads one marker per element.
            while(iterator.hasNext()){
                val data: RalveTraPreviews? = iterator.next()
                if (data == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    data.writeToParcel(parcel, flags)
                }
            }
        }
        if (sectionItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call is needed because sectionItem is a var and cannot be smart-cast after
            // the null check.
            sectionItem?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when type equals 5; the default type 0 and the preview type 4 both give false.
     */
    fun isRalveTraWithKb() : Boolean {
        return type == THEME_PACK_ITEM_TYPE_WITH_KB
    }

    companion object CREATOR : Parcelable.Creator<RalveTraItem> {

        const val THEME_PACK_ITEM_TYPE_NORMAL = 0

        const val THEME_PACK_PRIEW_TYPE = 4

        const val THEME_PACK_ITEM_TYPE_WITH_KB = 5

        override fun createFromParcel(parcel: Parcel): RalveTraItem {
            return RalveTraItem(
                    parcel.readString(),// title
                    parcel.readString(),// key
                    parcel.readString(),// thumbUrl
                    if (parcel.readInt() == 0) null else Content.CREATOR.createFromParcel(parcel), // content
                    if (parcel.readInt() == 0) null else parcelableCreator<WallContent>().createFromParcel(parcel), // wallContent
                    if (parcel.readInt() == 0) null else parcelableCreator<WallContent>().createFromParcel(parcel), // lockContent
                    if (parcel.readInt() == 0) null else KeyboardContent.CREATOR.createFromParcel(parcel), // themeContent
                    if (parcel.readInt() == 0) null else ZalleRioPackItem.CREATOR.createFromParcel(parcel), // fontContent
                    parcel.readInt(), // type
                    if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel), // author
                    parcel.readParcelable<Lock>(RalveTraItem::class.java.classLoader), // lock
                    if (parcel.readInt() == 0) null else {
                        // The count sizes the ArrayList and bounds the loop, so a negative count
                        // read from a mismatched parcel makes the ArrayList constructor throw.
                        val size: Int = parcel.readInt()
                        val previews: java.util.ArrayList<RalveTraPreviews?> = java.util.ArrayList(size)
                        for (i in 0 until size) {
                            previews.add(
                                    if (parcel.readInt() == 0) null else RalveTraPreviews.CREATOR.createFromParcel(
                                            parcel))
                        }
                        previews
                    }, // previews
                    if (parcel.readInt() == 0) null else SectionItem.CREATOR.createFromParcel(parcel) // sectionItem
            )
        }

        override fun newArray(size: Int): Array<RalveTraItem?> {
            return arrayOfNulls(size)
        }
    }
}

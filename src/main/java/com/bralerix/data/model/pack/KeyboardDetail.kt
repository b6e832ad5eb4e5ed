/*
 * Holds the display and download details of one keyboard theme and sends them across a Parcel. It
 * can be built from either of two item models. Both from factories turn missing source values into
 * empty strings or 0, so every field except lock is non-null. writeToParcel and CREATOR must
 * handle the fields in constructor order, with lock last, so any new field must be added at the
 * same spot in both.
 */
package com.bralerix.data.model.pack

import android.os.Parcel
import android.os.Parcelable
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.common.ResourceItem

data class KeyboardDetail(
    val name: String = "",
    val pkgName: String = "",
    val previewImg: String = "",
    val key: String = "",
    val authorName: String = "",
    val authorAvatar: String = "",
    val zipUrl: String = "",
    val zipSize: Long = 0,
    val pushIcon: String = "",
    val pushBanner: String = "",
    val lock: Lock? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nine strings and zipSize as a long, then lock through writeParcelable, which also
     * records the class of lock so the reader can rebuild it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pkgName)
        parcel.writeString(previewImg)
        parcel.writeString(key)
        parcel.writeString(authorName)
        parcel.writeString(authorAvatar)
        parcel.writeString(zipUrl)
        parcel.writeLong(zipSize)
        parcel.writeString(pushIcon)
        parcel.writeString(pushBanner)
        parcel.writeParcelable(lock, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyboardDetail> = object : Parcelable.Creator<KeyboardDetail> {
            // Reads the values back in the order writeToParcel wrote them. The strings came from
            // non-null properties, so each readString is asserted non-null. lock is loaded with
            // this class's class loader.
            override fun createFromParcel(parcel: Parcel): KeyboardDetail {
                return KeyboardDetail(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(KeyboardDetail::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<KeyboardDetail?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps a ResourceItem field by field. A null themeContent or author leaves their fields
         * empty and zipSize at 0, and lock is passed through unchanged.
         */
        fun from(resItem: ResourceItem): KeyboardDetail {
            val themeContent = resItem.themeContent
            val author = resItem.author
            val previewImg: String?
            val imgGif = themeContent?.imgGif
            // An empty GIF preview falls back to the static image
            previewImg = when {
                // A missing GIF also falls back to the static image; a missing themeContent gives
                // null, which maps to an empty preview below.
                imgGif == null -> themeContent?.img
                imgGif.isEmpty() -> themeContent?.img
                else -> imgGif
            }
            // The size comes from noadZipSize, while the URL comes from androidRawZipUrl.
            return KeyboardDetail(
                resItem.title ?: "",
                resItem.pkgName ?: "",
                previewImg ?: "",
                resItem.key ?: "",
                author?.name ?: "",
                author?.photoUrl ?: "",
                themeContent?.androidRawZipUrl ?: "",
                themeContent?.noadZipSize ?: 0L,
                themeContent?.pushIcon ?: "",
                themeContent?.pushBanner ?: "",
                resItem.lock
            )
        }

        /**
         * Returns null when either the item or its themeContent is missing. Otherwise authorName,
         * authorAvatar and zipSize keep their defaults of empty strings and 0, because this
         * factory does not pass them.
         */
        fun from(item: RalveTraItem?): KeyboardDetail? {
            item ?: return null
            val theme = item.themeContent ?: return null
            return KeyboardDetail(name = theme.title ?: "", pkgName = theme.pkgName ?: "",
                previewImg = theme.detailPreviewUrl() ?: "", key = theme.key ?: "",
                zipUrl = theme.androidRawZipUrl ?: "", pushIcon = theme.pushIcon ?: "",
                pushBanner = theme.pushBanner ?: "", lock = item.lock)
        }
    }
}

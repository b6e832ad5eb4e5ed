/*
 * Parcelable record for one resource entry, holding its title, type code, image URLs, package
 * name, key, and optional theme content, author and lock. writeToParcel and CREATOR must agree
 * field by field. The order is five strings with the type int after the first, then theme content
 * and author each behind a 0/1 presence int, then the lock as a parcelable.
 */
package com.bralerix.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.dataset.ResourceAuthor
import com.bralerix.data.model.dataset.ResourceThemeContent

@Keep
data class ResourceItem(
    val title: String?,
    val type: Int,
    val thumbUrl: String?,
    val pkgName: String?,
    val thumbUrlGif: String?,
    val key: String?,
    val themeContent: ResourceThemeContent?,
    val author: ResourceAuthor?,
    val lock: Lock?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceItem> {
            // Each read mirrors one write in writeToParcel, so reordering either side shifts every
            // later field.
            override fun createFromParcel(parcel: Parcel) = ResourceItem(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ResourceThemeContent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ResourceAuthor.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(ResourceItem::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ResourceItem>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, parcelableFlags: Int) {
        dest.writeString(title)
        dest.writeInt(type)
        dest.writeString(thumbUrl)
        dest.writeString(pkgName)
        dest.writeString(thumbUrlGif)
        dest.writeString(key)
        // A lone 0 marks null. A 1 is followed by the content's own fields, which the reader
        // passes to ResourceThemeContent.CREATOR.
        if (themeContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            themeContent.writeToParcel(dest, parcelableFlags)
        }
        if (author == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            author.writeToParcel(dest, parcelableFlags)
        }
        // writeParcelable records the class name, so readParcelable can rebuild the Lock using
        // this class's loader.
        dest.writeParcelable(lock, parcelableFlags)
    }
}

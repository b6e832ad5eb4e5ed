/*
 * Describes one background choice as a list item that can travel in a Parcel. The secondary
 * constructor must read fields in the same order that writeToParcel writes them.
 */
package com.quaberia.diy.theme.res.bg.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.model.DiyItemContent
import com.bralerix.data.model.Item

@Keep
data class DiyBackgroundItem(
    val title: String,
    val type: Int,
    val thumbUrl: String,
    val key: String,
    val diyContent: DiyItemContent,
    val authorId: Int,
    val lock: Lock
) : Item,Parcelable {

    /**
     * These four fields sit outside the constructor, so they are not parcelled and take no part in
     * equals or copy. An unparcelled item starts with empty strings and false flags.
     */
    var groupTitle = ""
    var hasLoading = false
    var hasSelect = false
    var imageLocalUri = ""


    /**
     * The order is string, int, string, string, content, int, lock. Because of the !! operators, a
     * null string or lock read from the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        DiyItemContent.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readParcelable(DiyBackgroundItem::class.java.classLoader)!!
    ) {

    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(thumbUrl)
        parcel.writeString(key)
        // The content is written inline rather than through writeParcelable, so the reader calls
        // DiyItemContent.CREATOR directly.
        diyContent.writeToParcel(parcel,flags)
        parcel.writeInt(authorId)
        parcel.writeParcelable(lock, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiyBackgroundItem> {
        override fun createFromParcel(parcel: Parcel): DiyBackgroundItem {
            return DiyBackgroundItem(parcel)
        }

        override fun newArray(size: Int): Array<DiyBackgroundItem?> {
            return arrayOfNulls(size)
        }
    }



}

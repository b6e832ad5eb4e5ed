/*
 * Holds the per-wallpaper like state, like count, download value and extra string under a key, and
 * carries them between Android components as a Parcelable. writeToParcel and CREATOR must handle
 * the fields in the same order: key, likeState, likeCount, download, extra. Equality and hashing
 * use all five fields, including the mutable ones, so both change when likeState, likeCount or
 * download is reassigned.
 */
package com.bralerix.ui.wallpaper.detail.style3.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WallpaperItemExtra(
    val key: String,
    var likeState: Int,
    var likeCount: Int,
    var download: Int,
    val extra: String
) : Parcelable {

    override fun toString(): String =
        "WallpaperItemExtra(key=$key, likeState=$likeState, likeCount=$likeCount, download=$download, extra=$extra)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallpaperItemExtra) return false
        if (key != other.key) return false
        if (likeState != other.likeState) return false
        if (likeCount != other.likeCount) return false
        if (download != other.download) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + likeState
        result = 31 * result + likeCount
        result = 31 * result + download
        result = 31 * result + extra.hashCode()
        return result
    }

    /**
     * Field order here is the contract that createFromParcel reads back. Adding or reordering a
     * field means changing both places together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeInt(likeState)
        out.writeInt(likeCount)
        out.writeInt(download)
        out.writeString(extra)
    }

    companion object {

        /**
         * Values expected in likeState. Nothing in this class checks that likeState holds one of
         * them.
         */
        const val LIKE_STATE_UNSELECT = 0
        const val LIKE_STATE_SELECT = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpaperItemExtra> {
            // Arguments are read in constructor order. A null string in the parcel makes the !!
            // throw a NullPointerException instead of producing an object.
            override fun createFromParcel(parcel: Parcel) = WallpaperItemExtra(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<WallpaperItemExtra>(size)
        }
    }
}

/*
 * Holds one puzzle wallpaper record (key, name, content, two time strings, an integer lock and an
 * extra string) and makes it Parcelable so it can travel between Android components. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order and with the same types.
 */
package com.bralerix.ui.puzzle.model.db

import android.os.Parcel
import android.os.Parcelable

data class PuzzleWallpaperItemData(
    val key: String,
    val name: String,
    val content: String,
    val createTime: String,
    val updateTime: String,
    val lock: Int = 0,
    val extra: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data is read back by position only, so this write order must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(name)
        out.writeString(content)
        out.writeString(createTime)
        out.writeString(updateTime)
        out.writeInt(lock)
        out.writeString(extra)
    }

    class Creator : Parcelable.Creator<PuzzleWallpaperItemData> {
        override fun createFromParcel(src: Parcel): PuzzleWallpaperItemData {
            // Each !! throws NullPointerException if the parcel yields a null string, for example
            // when the reads fall out of step with the writes.
            return PuzzleWallpaperItemData(
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                src.readInt(),
                src.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PuzzleWallpaperItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "puzzle_wallpaper_list"

        @JvmField
        val CREATOR: Parcelable.Creator<PuzzleWallpaperItemData> = Creator()
    }

}

/*
 * Wraps an optional ResourceWallpaperItem for Parcel transport, using the same int presence flag
 * scheme as ResourceThemeData.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * wallpaper 资源
 */
@Keep
data class ResourceWallpaperData(
    // 详情
    val item: ResourceWallpaperItem?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            // Writes 0 for a missing item, or 1 followed by the item's fields written inline
            // through its own writeToParcel.
            if (item == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                item.writeToParcel(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceWallpaperData> =
            object : Parcelable.Creator<ResourceWallpaperData> {
                override fun createFromParcel(parcel: Parcel): ResourceWallpaperData {
                    return with(parcel) {
                        // Reads the flag first. Any non-zero value counts as present, and
                        // ResourceWallpaperItem.CREATOR then reads the remaining fields from the
                        // same parcel.
                        ResourceWallpaperData(
                            if (readInt() == 0) {
                                null
                            } else {
                                ResourceWallpaperItem.CREATOR.createFromParcel(this)
                            }
                        )
                    }
                }

                override fun newArray(size: Int): Array<ResourceWallpaperData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

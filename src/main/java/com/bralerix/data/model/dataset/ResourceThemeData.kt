/*
 * Wraps an optional ResourceThemeItem so it can be passed through a Parcel, writing a presence
 * flag before the item's own fields.
 */
package com.bralerix.data.model.dataset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 主题（皮肤）资源
 */
@Keep
data class ResourceThemeData(
    // 主题资源详情
    val item: ResourceThemeItem?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            // Flag 0 means there is no item. Flag 1 is followed by the item's fields written
            // inline, so no class name goes into the parcel.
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
        val CREATOR: Parcelable.Creator<ResourceThemeData> =
            object : Parcelable.Creator<ResourceThemeData> {
                override fun createFromParcel(parcel: Parcel): ResourceThemeData {
                    return with(parcel) {
                        // The flag is read first. For a null item the parcel holds just the int 0;
                        // otherwise ResourceThemeItem.CREATOR consumes the fields that follow.
                        ResourceThemeData(
                            if (readInt() == 0) {
                                null
                            } else {
                                ResourceThemeItem.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                }

                override fun newArray(size: Int): Array<ResourceThemeData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

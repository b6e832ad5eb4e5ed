/*
 * Wraps the list of popular-picture items and parcels it as the item count followed by each item's
 * own fields. The constructor rebuilds the list by calling AiPopularDataItem's creator once per
 * counted item.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable

data class AiResConfig(val hot_picture: List<AiPopularDataItem>) : Parcelable {
    // Items are stored as a count followed by each item, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { AiPopularDataItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only the count 0, and reading it back gives an empty list.
        parcel.writeInt(hot_picture.size)
        for (item in hot_picture) {
            // Items are written directly rather than through writeParcelable, so no class name is
            // stored and the reader must already know the type.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiResConfig> = ResConfigCreator()

        class ResConfigCreator : Parcelable.Creator<AiResConfig> {
            override fun createFromParcel(parcel: Parcel): AiResConfig {
                return AiResConfig(parcel)
            }

            override fun newArray(size: Int): Array<AiResConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries one popular-picture entry whose fields are all nullable, and converts it to and from an
 * Android Parcel. writeToParcel and the parcel constructor must keep the same field order, with
 * the image list fourth. AiResConfig reads items inline through CREATOR.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable

data class AiPopularDataItem(
    val name: String?,
    val uuid: String?,
    val preview: String?,
    val image: List<String>?,
    val style: String?,
    val prompt: String?,
    val sort: String?,
) : Parcelable {

    /**
     * Nothing is asserted non-null, so null fields come back as null, and createStringArrayList is
     * the counterpart of writeStringList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uuid)
        parcel.writeString(preview)
        parcel.writeStringList(image)
        parcel.writeString(style)
        parcel.writeString(prompt)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiPopularDataItem> = PopularDataItemCreator()

        class PopularDataItemCreator : Parcelable.Creator<AiPopularDataItem> {
            override fun createFromParcel(parcel: Parcel): AiPopularDataItem {
                return AiPopularDataItem(parcel)
            }

            override fun newArray(size: Int): Array<AiPopularDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

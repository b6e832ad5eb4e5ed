/*
 * Holds one AI-generated background option: an AI feature item plus the source image URL, with
 * mutable fields that track its generation task, result and selection. Only the four constructor
 * values cross a Parcel, so every mutable field is back at its default after parceling.
 */
package com.quaberia.diy.theme.ai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.ai.data.AiPicToPicFeatureItem

@Keep
data class DiyBgAiItem(
    val item: AiPicToPicFeatureItem,
    val originalUrl: String,
    val category: String = "Ai Generated",
    val title: String = "ai"
): Parcelable {
    /**
     * These vars sit outside the constructor, so data-class copy() leaves them at their defaults.
     */
    var promptId: String? = null
    var status: Int = 0
    var targetUri: String? = null
    var taskId: String? = null
    var targetOnlineUrl: String? = null
    var isSelect: Boolean = false
    /** The user asked for the reward ad themselves (the sheet's unlock button). */
    var isForceReward: Boolean = false
    var hasLoading: Boolean = false
    var isSelected: Boolean = false

    /**
     * Items with the same URL, style and description but different task ids are unequal. Status,
     * target and selection fields never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is DiyBgAiItem &&
                this.originalUrl == other.originalUrl &&
                this.item.featureStyle == other.item.featureStyle &&
                this.item.featureDesc == other.item.featureDesc &&
                this.taskId == other.taskId
    }

    /**
     * taskId is left out, so items that differ only by task id share a hash. This still fits
     * equals, because equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = originalUrl.hashCode()
        result = 31 * result + item.featureStyle.hashCode()
        result = 31 * result + item.featureDesc.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiyBgAiItem(item=$item, originalUrl='$originalUrl', promptId=$promptId, status=$status, targetUri=$targetUri, targetOnlineUrl=$targetOnlineUrl, isSelect=$isSelect, hasLoading=$hasLoading, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        item.writeToParcel(out, flags)
        out.writeString(this.originalUrl)
        out.writeString(this.category)
        out.writeString(this.title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiyBgAiItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<DiyBgAiItem> {
        override fun createFromParcel(parcel: Parcel): DiyBgAiItem {
            return DiyBgAiItem(
                item = AiPicToPicFeatureItem.CREATOR.createFromParcel(parcel),
                originalUrl = parcel.readString()!!,
                category = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DiyBgAiItem?> {
            return arrayOfNulls(size)
        }

    }
}

/*
 * Describes a feature that is not supported. It passes the fixed type -1 and a null tag image to
 * AiFeatureItem, and isSupportFeature is always false. Only the four strings go into the parcel,
 * because the constructor call itself restores the type and the tag image.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiNonsupportFeatureItem(
    override val featureName: String,
    override val featureImage: String,
    override val featureStyle: String,
    override val featureDesc: String
) : AiFeatureItem(
    type = -1,
    featureName = featureName,
    featureImage = featureImage,
    featureStyle = featureStyle,
    featureDesc = featureDesc,
    featureTagImage = null
) {
    override val isSupportFeature: Boolean
        get() = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(featureName)
            writeString(featureImage)
            writeString(featureStyle)
            writeString(featureDesc)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiNonsupportFeatureItem> {
            override fun createFromParcel(parcel: Parcel): AiNonsupportFeatureItem {
                return AiNonsupportFeatureItem(parcel)
            }

            override fun newArray(size: Int): Array<AiNonsupportFeatureItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the four strings back in the order writeToParcel wrote them. Each !! relies on that
     * slot holding a non-null string, which the non-null fields ensure when the parcel came from
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        featureName = parcel.readString()!!,
        featureImage = parcel.readString()!!,
        featureStyle = parcel.readString()!!,
        featureDesc = parcel.readString()!!
    )
}

/*
 * Describes a text-to-picture feature entry that can be passed as a Parcel. The four fixed fields
 * go to the AiFeatureItem base together with the value 1. writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.bralerix.data.ai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiTextToPicFeatureItem(
    override val featureName: String,
    override val featureImage: String,
    override val featureStyle: String,
    override val featureDesc: String,
    var featurePrompt: String? = null
) : AiFeatureItem(1, featureName, featureImage, featureStyle, featureDesc) {

    /**
     * Always true for this type, whatever the field values.
     */
    override val isSupportFeature get() = true

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(featureName)
        out.writeString(featureImage)
        out.writeString(featureStyle)
        out.writeString(featureDesc)
        // Written last and may be null, so it is read back without a null check; the four earlier
        // reads throw if they get null.
        out.writeString(featurePrompt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AiTextToPicFeatureItem> {
        override fun createFromParcel(parcel: Parcel) = AiTextToPicFeatureItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<AiTextToPicFeatureItem>(size)
    }
}

/*
 * Holds a picture-to-picture feature entry that passes type code 2 to AiFeatureItem and can move
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them: the four base strings, the type int, the face flag, the id, the
 * source Uri and then the prompt. CREATOR routes createFromParcel to that constructor, so a new
 * field must be added at the same position on both sides.
 */
package com.bralerix.data.ai.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiPicToPicFeatureItem(
    override val featureName: String,
    override val featureImage: String,
    override val featureStyle: String,
    override val featureDesc: String,
    val picFeatureType: Int = 2,
    val isFaceRecognition: Boolean = false,
    var generateId: String? = null,
    var sourcePic: Uri? = null,
    var featurePrompt: String? = null,
) : AiFeatureItem(2, featureName, featureImage, featureStyle, featureDesc),
    Parcelable {

    /**
     * The four base strings are asserted non-null with !!, so a parcel whose leading strings were
     * written as null throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable(AiPicToPicFeatureItem::class.java.classLoader),
        parcel.readString()
    )

    /**
     * 是否可支持的图生图生成类型
     */
    override val isSupportFeature get() = picFeatureType == 1 ||
            picFeatureType == 2

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(featureName)
        parcel.writeString(featureImage)
        parcel.writeString(featureStyle)
        parcel.writeString(featureDesc)
        parcel.writeInt(picFeatureType)
        // The Boolean travels as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isFaceRecognition) 1 else 0)
        parcel.writeString(generateId)
        // A null sourcePic is recorded by writeParcelable, so readParcelable gives null back for
        // it.
        parcel.writeParcelable(sourcePic, flags)
        parcel.writeString(featurePrompt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiPicToPicFeatureItem> = PicToPicFeatureItemCreator()

        class PicToPicFeatureItemCreator : Parcelable.Creator<AiPicToPicFeatureItem> {
            override fun createFromParcel(parcel: Parcel): AiPicToPicFeatureItem {
                return AiPicToPicFeatureItem(parcel)
            }

            override fun newArray(size: Int): Array<AiPicToPicFeatureItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Describes one AI feature by its mode, names, greeting and example case list, and can be sent
 * between components as a Parcel. writeToParcel and the Parcel constructor mirror each other field
 * by field: an int, three strings, then a string list.
 */
package com.bralerix.ai.chat.data.model

import android.os.Parcel
import android.os.Parcelable

data class AiFeatureConfigRes(
    val featureMode: Int = 0,
    val featureName: String?,
    val featureTitle: String?,
    val greeting: String?,
    val caseList: List<String>?
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel; a featureMode not set by the caller defaults to 0
     * before it is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(featureMode)
        parcel.writeString(featureName)
        parcel.writeString(featureTitle)
        parcel.writeString(greeting)
        // A null caseList is kept as null through the round trip.
        parcel.writeStringList(caseList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiFeatureConfigRes> {
            override fun createFromParcel(parcel: Parcel): AiFeatureConfigRes {
                return AiFeatureConfigRes(parcel)
            }

            override fun newArray(size: Int): Array<AiFeatureConfigRes?> {
                return arrayOfNulls(size)
            }
        }
    }
}

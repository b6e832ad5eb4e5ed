package com.bralerix.data.ai.data

import android.os.Parcelable

/**
 * An AI image feature the DIY background offers: type 1 text-to-picture, 2 picture-to-picture,
 * -1 one this version can't run.
 */
abstract class AiFeatureItem(
    val type: Int,
    open val featureName: String,
    open val featureImage: String,
    open val featureStyle: String,
    open val featureDesc: String,
    val featureTagImage: String? = null,
) : Parcelable {
    abstract val isSupportFeature: Boolean
}

/*
 * One photo slot: its image URL, a type passed to ImageCropper, and corners x1,y1 to x2,y2 that
 * form its frame rectangle.
 */
package com.bralerix.ui.maker.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InsStoryTemplateLayer(
    val type: Int = 0,
    val url: String?,
    val x1: Float = 0f,
    val y1: Float = 0f,
    val x2: Float = 0f,
    val y2: Float = 0f,
): Parcelable

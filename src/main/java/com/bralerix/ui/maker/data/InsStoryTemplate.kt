/*
 * Parcelable story template holding the thumbnail and background URLs plus photo-slot layers.
 * Every field may be null, and null layer entries are skipped.
 */
package com.bralerix.ui.maker.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.Item
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InsStoryTemplate(
    val key: String?,
    val title: String?,
    val thumbUrl: String?,
    val imgUrl: String?,
    val layers: List<InsStoryTemplateLayer?>?,
): Parcelable, Item

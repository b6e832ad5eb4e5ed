/*
 * Parcelable category record holding a key, title and url.
 */
package com.quaberia.diy.theme.res.bg.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BackgroundCategory(
    val key: String,
    val title: String,
    val url: String
) : Parcelable {

    /**
     * Declared in the body, so isSelected is not parcelled and is left out of equals, hashCode and
     * copy.
     */
    var isSelected = false
}

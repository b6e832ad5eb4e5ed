/*
 * Parcelable theme item identified by title and key, with mutable display state kept in body
 * fields.
 */
package com.quaberia.diy.theme.res.bg.model

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.Item
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BackgroundCurrentThemeItem(
    val title: String,
    val key: String
) : Item, Parcelable {
    /**
     * Every body field is IgnoredOnParcel, so after unparcelling they revert to their defaults,
     * and equality compares only title and key.
     */
    @IgnoredOnParcel
    var groupTitle: String = ""

    @IgnoredOnParcel
    var drawable: Drawable? = null

    @IgnoredOnParcel
    var hasSelect = false

    @IgnoredOnParcel
    var hasLoading = false

    @IgnoredOnParcel
    var uri: Uri? = null
}

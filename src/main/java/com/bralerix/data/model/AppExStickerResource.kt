/*
 * Parcelable holder of a theme URL and three string lists, marked @Keep so shrinking leaves it
 * intact.
 */
package com.bralerix.data.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppExStickerResource(
    val themeUrl: String,
    val stickerList: List<String>,
    val greetingList: List<String>,
    val britenixList: List<String>,
) : android.os.Parcelable

/*
 * Parcelable pack section holding an optional key and title, layout and grid numbers, and its
 * items.
 */
package com.bralerix.data.model.pack

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RalveTraSection(
    val key: String?,
    val title: String?,
    val layout: Int,
    val grid: Int,
    val items: List<RalveTraItem>?
) : Parcelable

/*
 * Groups wrapper items under an optional title and key; offset defaults to -1.
 */
package com.bralerix.mix.data

import androidx.annotation.Keep

@Keep
data class MixResourceData(
    val offset: Int = -1,
    val title: String?,
    val key: String?,
    val items: List<MixResourceWrapperItem>
)

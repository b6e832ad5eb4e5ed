/*
 * Parsed group of API items with nullable key, title and item list.
 */
package com.bralerix.zallerio.model

import androidx.annotation.Keep

@Keep
data class ZalleRioSection(
    val key: String?,
    val title: String?,
    val items: List<ZalleRioApiItem>?
)

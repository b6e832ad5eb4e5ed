/*
 * Describes one ad unit; priority and refill default to 0, the rest must be given.
 */
package com.kk.valtara.config

import androidx.annotation.Keep

@Keep
data class AdId(
    val format: Int?,
    val value: String?,
    val priority: Int? = 0,
    val source: String?,
    val refill: Int? = 0,
    val scenarioId: String?
)

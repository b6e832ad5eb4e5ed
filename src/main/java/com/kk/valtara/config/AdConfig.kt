/*
 * Holds ad settings: a version, nullable ad positions, and string-keyed maps of shares and chains.
 */
package com.kk.valtara.config

import androidx.annotation.Keep

@Keep
data class AdConfig(
    val version: Int = 0,
    val adPositions: List<AdPosition?>?,
    val adShares: Map<String, String>? = null,
    val adChains: Map<String, List<String>>? = null
) {
    companion object {
        /**
         * EMPTY uses version 0 and empty, not null, collections.
         */
        @JvmField
        val EMPTY = AdConfig(0, emptyList(), emptyMap(), emptyMap())
    }
}

/*
 * Flattens an AppLovin MAX ad into its format, network name, ad unit id and revenue, with a format
 * label that is empty when the format is null.
 */
package com.kk.valtara.max.model

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat

data class MaxAdResult(
    val format: MaxAdFormat?,
    val networkName: String,
    val adUnitId: String,
    val revenue: Double,
) {
    val formatLabel: String get() = format?.label.orEmpty()

    companion object {
        // A null ad gives a null format, empty strings and zero revenue instead of a null result.
        fun parse(ad: MaxAd?): MaxAdResult {
            if (ad == null) {
                return MaxAdResult(format = null, networkName = "", adUnitId = "", revenue = 0.0)
            } else {
                return MaxAdResult(format = ad.format, networkName = ad.networkName.orEmpty(), adUnitId = ad.adUnitId, revenue = ad.revenue)
            }
        }
    }
}

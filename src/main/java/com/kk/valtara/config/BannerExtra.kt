/*
 * Describes a banner's type and placement; orientation 2 maps to the key "bottom" and any other
 * value to "top".
 */
package com.kk.valtara.config

import androidx.annotation.Keep

@Keep
data class BannerExtra(val bannerType: Int, val orientation: Int) {

    val keyOrientation: String get() = if (orientation == 2) "bottom" else "top"

    override fun toString(): String {
        return "BannerExtra(bannerType=$bannerType, orientation=$orientation)"
    }

    companion object {
    }
}

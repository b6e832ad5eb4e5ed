/*
 * A Multiple entry that wraps an optional banner ad, with the fixed view type 1.
 */
package com.bralerix.data.model.keyboard

import app.ads.base.BaseBannerAd
import com.bralerix.data.model.Multiple

data class TryoutKeyboardAd(
    val ad: BaseBannerAd?
) : Multiple {
    override val viewType: Int
        get() = 1
}

/*
 * List entry wrapping a possibly null banner ad.
 */
package com.bralerix.data.model

import app.ads.base.BaseBannerAd

data class NativeAdItem(var ad: BaseBannerAd?) : Item{
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var hasShow = true;
}

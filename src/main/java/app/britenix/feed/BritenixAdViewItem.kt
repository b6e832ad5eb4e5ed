/*
 * List row of view type 1 that holds a banner ad, which may be null, and a visible flag that the
 * adapter reads when it binds.
 */
package app.britenix.feed

import app.ads.base.BaseBannerAd
import com.bralerix.ui.britenix.list.BritenixListItem

class BritenixAdViewItem(
    var ad: BaseBannerAd?
) : BritenixListItem(1) {

    var visible = true

    override fun toString(): String {
        return "BritenixAdViewItem(ad=$ad)"
    }

    /**
     * Equality and hash use only ad, so changing visible never makes items differ, and a null ad
     * hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BritenixAdViewItem) return false
        if (ad != other.ad) return false
        return true
    }

    override fun hashCode(): Int {
        return ad.hashCode()
    }
}

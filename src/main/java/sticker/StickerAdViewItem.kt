/*
 * A list entry that holds an optional banner ad and a visibility flag the adapter can change.
 */
package sticker

import app.ads.base.BaseBannerAd

class StickerAdViewItem(val ad: BaseBannerAd?) : ListItem {

    var visible = true

    override fun toString(): String {
        return "StickerAdViewItem(ad=$ad)"
    }

    /**
     * Equality and hash use only the ad, so two entries with the same ad match even when their
     * visible flags differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerAdViewItem) return false
        if (ad != other.ad) return false
        return true
    }

    override fun hashCode(): Int {
        return ad?.hashCode() ?: 0
    }

}

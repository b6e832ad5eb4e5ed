package app.nativead2

import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * Lifecycle calls for a native ad (they do nothing unless a style needs them). Nothing here
 * enforces an order between them. getState gives the MAX layout of the style, getCount the id of
 * its media view (-1 when it has none).
 */
interface NativeAdController {
    fun getCount(): Int

    fun getState(): Int

    fun pause() {}

    fun prepare() {}

    fun release() {}

    fun resume() {}

    fun start() {}

    fun stop() {}

    /**
     * The ids of the asset views a MAX native layout holds; every layout uses the same ones.
     */
    fun getTitleViewId(): Int = R.id.titleTV

    fun getBodyViewId(): Int = R.id.bodyTV

    fun getIconViewId(): Int = R.id.iconIV

    fun getCtaViewId(): Int = R.id.ctaTV

    fun getAdvertiserViewId(): Int = R.id.advertiserTV

    fun getOptionsViewId(): Int = R.id.adChoice
}

/*
 * Adapts the fifth card-frame binding to NativeAdLayout with the same getter-to-view mapping as
 * CompactNativeAdViewHolder. It differs only in the binding class it wraps.
 */
package ui.nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.binding.AnyThinkNativeCardFrameFifthBinding
import app.nativead.shower.NativeAdLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

class NativeAdViewHolder(val binding: AnyThinkNativeCardFrameFifthBinding) : NativeAdLayout {
    override fun getRoot(): View = binding.root

    override fun getNativeView(): ATNativeView = binding.adView

    override fun getIconContainer(): FrameLayout = binding.iconContainer

    /**
     * The ad-choice slot is the atAdLogo image view, not the atLogoContainer frame.
     */
    override fun getAdChoiceView(): ATNativeImageView = binding.atAdLogo

    override fun getMediaContainer(): FrameLayout = binding.mediaContent

    override fun getDescView(): TextView = binding.bodyTV

    override fun getCtaView(): TextView = binding.ctaTV

    override fun getTitleView(): TextView = binding.titleTV

    override fun getLogoContainer(): FrameLayout = binding.atLogoContainer

    /**
     * Returned as a plain View, unlike the typed containers above.
     */
    override fun getAdContent(): View = binding.adContent

}

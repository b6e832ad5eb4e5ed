/*
 * Adapts the generated view binding of a native ad card to the NativeAdLayout interface. Each
 * getter returns one view straight from the binding, with no state or view creation of its own.
 */
package ui.nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.binding.AnyThinkNativeCardFrameSixthBinding
import app.nativead.shower.NativeAdLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

class CompactNativeAdViewHolder(val binding: AnyThinkNativeCardFrameSixthBinding) : NativeAdLayout {
    override fun getRoot(): View = binding.root

    override fun getNativeView(): ATNativeView = binding.adView

    override fun getIconContainer(): FrameLayout = binding.iconContainer

    /**
     * The ad-choice slot is the atAdLogo image view, separate from the atLogoContainer frame
     * returned by getLogoContainer.
     */
    override fun getAdChoiceView(): ATNativeImageView = binding.atAdLogo

    override fun getMediaContainer(): FrameLayout = binding.mediaContent

    override fun getDescView(): TextView = binding.bodyTV

    override fun getCtaView(): TextView = binding.ctaTV

    override fun getTitleView(): TextView = binding.titleTV

    override fun getLogoContainer(): FrameLayout = binding.atLogoContainer

    /**
     * The content area is exposed as a plain View, unlike the typed containers above.
     */
    override fun getAdContent(): View = binding.adContent

}

/*
 * Wraps an AnyThinkNativeCardAltBinding so callers of NativeAdLayout can reach this layout's ad
 * views. Every getter forwards to a binding field, and only the media getter has no view behind
 * it.
 */
package ui.nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.binding.AnyThinkNativeCardAltBinding
import app.nativead.shower.NativeAdLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

class NativeAdBinderFive(
    val binding: AnyThinkNativeCardAltBinding
) : NativeAdLayout {

    override fun getRoot(): View = binding.root
    override fun getNativeView(): ATNativeView = binding.adView
    /**
     * Note the crossed names: the logo getter gives iconContainer, and the icon getter gives
     * atLogoContainer.
     */
    override fun getLogoContainer(): FrameLayout = binding.iconContainer
    override fun getAdChoiceView(): ATNativeImageView = binding.atAdLogo
    /**
     * Always null, so no media container is offered for this layout.
     */
    override fun getMediaContainer(): FrameLayout? = null
    override fun getDescView(): TextView = binding.bodyTV
    override fun getTitleView(): TextView = binding.titleTV
    override fun getIconContainer(): FrameLayout = binding.atLogoContainer
    override fun getAdContent(): View = binding.adContent
    override fun getCtaView(): TextView = binding.ctaTV

}

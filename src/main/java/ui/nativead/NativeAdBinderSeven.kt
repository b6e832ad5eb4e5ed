/*
 * Maps an AnyThinkNativeCardFrameAltBinding onto NativeAdLayout by returning binding views
 * directly. Nothing is created or cached here, so each call yields the binding's existing view.
 */
package ui.nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.binding.AnyThinkNativeCardFrameAltBinding
import app.nativead.shower.NativeAdLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

class NativeAdBinderSeven(
    val binding: AnyThinkNativeCardFrameAltBinding
) : NativeAdLayout {

    override fun getRoot(): View = binding.root
    override fun getNativeView(): ATNativeView = binding.adView
    /**
     * This getter returns iconContainer, while getIconContainer returns atLogoContainer; the
     * getter names and field names do not line up.
     */
    override fun getLogoContainer(): FrameLayout = binding.iconContainer
    override fun getAdChoiceView(): ATNativeImageView = binding.atAdLogo
    /**
     * A real container is returned here, since this layout has a mediaContent slot.
     */
    override fun getMediaContainer(): FrameLayout = binding.mediaContent
    override fun getDescView(): TextView = binding.bodyTV
    override fun getTitleView(): TextView = binding.titleTV
    override fun getIconContainer(): FrameLayout = binding.atLogoContainer
    override fun getAdContent(): View = binding.adContent
    override fun getCtaView(): TextView = binding.ctaTV

}

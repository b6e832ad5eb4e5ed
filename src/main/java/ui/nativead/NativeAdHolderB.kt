/*
 * Adapts an AtNativeAdLayoutSecondary binding to NativeAdLayout by passing each interface slot
 * through to one of the binding's views. Besides the binding it holds no fields, and the getters
 * can be called in any order.
 */
package ui.nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.nativead.shower.NativeAdLayout
import ads.binding.AtNativeAdLayoutSecondary
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

/**
 * Holds the caller's binding as a public property, so the same views can also be reached directly
 * without the interface.
 */
class NativeAdHolderB(val binding: AtNativeAdLayoutSecondary): NativeAdLayout {

    override fun getRoot(): View {
        return binding.root
    }

    override fun getNativeView(): ATNativeView {
        return binding.adView
    }

    override fun getIconContainer(): FrameLayout {
        return binding.iconContainer
    }

    override fun getAdChoiceView(): ATNativeImageView {
        return binding.atAdLogo
    }

    /**
     * Returns null unconditionally. The media slot stays empty for this layout.
     */
    override fun getMediaContainer(): FrameLayout? {
        return null
    }

    override fun getDescView(): TextView {
        return binding.bodyTV
    }

    override fun getTitleView(): TextView {
        return binding.titleTV
    }

    override fun getLogoContainer(): FrameLayout {
        return binding.atLogoContainer
    }

    override fun getAdContent(): View {
        return binding.adContent
    }

    override fun getCtaView(): TextView {
        return binding.ctaTV
    }
}

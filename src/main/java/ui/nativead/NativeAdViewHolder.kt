package ui.nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.binding.AnyThinkNativeCardFrameFifthBinding
import app.nativead.shower.NativeAdLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

/**
 * Exposes the views of the given binding as a NativeAdLayout. Each getter reads the binding on
 * access, so every view belongs to the binding passed in.
 */
class NativeAdViewHolder(val binding: AnyThinkNativeCardFrameFifthBinding) : NativeAdLayout {
    override val root: View
        get() = binding.root

    override val nativeView: ATNativeView
        get() = binding.adView

    override val iconContainer: FrameLayout
        get() = binding.iconContainer

    /**
     * The ad choice slot maps to the binding's atAdLogo view.
     */
    override val adChoiceView: ATNativeImageView
        get() = binding.atAdLogo

    override val mediaContainer: FrameLayout
        get() = binding.mediaContent

    override val descView: TextView
        get() = binding.bodyTV

    override val ctaView: TextView
        get() = binding.ctaTV

    override val titleView: TextView
        get() = binding.titleTV

    override val logoContainer: FrameLayout
        get() = binding.atLogoContainer

    override val adContent: View
        get() = binding.adContent

}

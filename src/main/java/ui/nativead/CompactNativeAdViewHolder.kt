package ui.nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.binding.AnyThinkNativeCardFrameSixthBinding
import app.nativead.shower.NativeAdLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

/**
 * Same mapping as NativeAdViewHolder, but over the sixth card binding. All view names match that
 * binding.
 */
class CompactNativeAdViewHolder(val binding: AnyThinkNativeCardFrameSixthBinding) : NativeAdLayout {
    override val root: View
        get() = binding.root

    override val nativeView: ATNativeView
        get() = binding.adView

    override val iconContainer: FrameLayout
        get() = binding.iconContainer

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

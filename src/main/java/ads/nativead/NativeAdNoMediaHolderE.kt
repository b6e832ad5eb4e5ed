/*
 * Adapts another media-less layout binding to NativeAdBinding, keeping root, ad view, title, body,
 * call-to-action and icon from construction and returning those same references from every getter.
 */
package ads.nativead

import ads.binding.GoogleNativeAdAltBinding
import app.ads.nativead.NativeAdBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdNoMediaHolderE(
    binding: GoogleNativeAdAltBinding
) : NativeAdBinding {

    /** Google Mobile Ads SDK Native Ad View */
    private val rootView = binding.root
    private val adView = binding.adView
    private val titleView = binding.titleTV
    private val bodyView = binding.bodyTV
    private val ctaView = binding.ctaTV
    private val iconView = binding.iconIV

    override fun getRoot(): View = rootView
    override fun getNativeAdView(): NativeAdView = adView
    override fun getHeadlineView(): TextView = titleView
    override fun getBodyView(): TextView = bodyView
    override fun getCallToActionView(): TextView = ctaView
    override fun getIconView(): ImageView = iconView
    /**
     * Fixed null result because no media view is captured here; callers receive a nullable type
     * and must check it first.
     */
    override fun getMediaView(): MediaView? = null

    override fun resetViews() {}
    override fun showContent() {}
    override fun hideContent() {}
    override fun hideLoading() {}
}

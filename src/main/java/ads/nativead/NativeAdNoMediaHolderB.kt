/*
 * Adapts a layout binding without media content to NativeAdBinding, capturing root, ad view,
 * title, body, call-to-action and icon once at construction and returning those references from
 * the getters.
 */
package ads.nativead

import ads.binding.GoogleNativeAdFlatBinding
import app.ads.nativead.NativeAdBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdNoMediaHolderB(
    binding: GoogleNativeAdFlatBinding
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
     * Always null, because this layout contributes no media view; the nullable return type makes
     * callers check before using it.
     */
    override fun getMediaView(): MediaView? = null

    override fun resetViews() {}
    override fun showContent() {}
    override fun hideContent() {}
    override fun hideLoading() {}
}

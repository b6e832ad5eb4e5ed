/*
 * Wraps a NativeAdLayoutPrimary binding as a NativeAdBinding, storing its root, ad view, media
 * view, text views and icon once at construction and returning those stored references from the
 * getters.
 */
package ads.nativead

import ads.binding.NativeAdLayoutPrimary
import app.ads.nativead.NativeAdBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdMediaHolderC(
    binding: NativeAdLayoutPrimary
) : NativeAdBinding {

    /** Google Mobile Ads SDK Native Ad View */
    private val rootView = binding.root
    private val adView = binding.adView
    /**
     * Media content here is a real view, so getMediaView below always yields this non-null
     * instance.
     */
    private val mediaView = binding.mediaContent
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
    override fun getMediaView(): MediaView = mediaView

    /**
     * These four overrides are empty, so any call order has no effect on the layout's views.
     */
    override fun resetViews() {}
    override fun showContent() {}
    override fun hideContent() {}
    override fun hideLoading() {}
}

/*
 * Exposes the views of one generated native ad layout binding through the NativeAdBinding getters,
 * reading each view from the binding once at construction so every later call returns that same
 * instance.
 */
package ads.nativead

import ads.binding.GoogleNativeAdMediaBinding
import app.ads.nativead.NativeAdBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdMediaHolderA(
    binding: GoogleNativeAdMediaBinding
) : NativeAdBinding {

    /** Google Mobile Ads SDK Native Ad View */
    private val rootView = binding.root
    private val adView = binding.adView
    /**
     * Taken from mediaContent as a non-null view, so getMediaView in this holder never returns
     * null.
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
     * All four hooks have empty bodies, so calling them in any order leaves every view exactly as
     * it was.
     */
    override fun resetViews() {}
    override fun showContent() {}
    override fun hideContent() {}
    override fun hideLoading() {}
}

/*
 * Maps a layout binding that lacks a media slot onto the NativeAdBinding getters, reading each
 * view once at construction so repeated calls always return the same instance.
 */
package ads.nativead

import ads.binding.GoogleNativeAdSlimBinding
import app.ads.nativead.NativeAdBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdNoMediaHolderD(
    binding: GoogleNativeAdSlimBinding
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
     * Null on every call, as this holder captures no media view; the nullable type obliges callers
     * to handle its absence.
     */
    override fun getMediaView(): MediaView? = null

    override fun resetViews() {}
    override fun showContent() {}
    override fun hideContent() {}
    override fun hideLoading() {}
}

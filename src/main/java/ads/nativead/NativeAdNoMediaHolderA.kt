/*
 * Exposes the views of a native ad layout that has no media slot through the NativeAdBinding
 * getters, reading each view from the binding once so later calls return the same instance.
 */
package ads.nativead

import ads.binding.GoogleNativeAdBasicBinding
import app.ads.nativead.NativeAdBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdNoMediaHolderA(
    binding: GoogleNativeAdBasicBinding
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
     * No media view is read from this binding, so this returns null on every call and the nullable
     * type forces callers to handle that case.
     */
    override fun getMediaView(): MediaView? = null

    override fun resetViews() {}
    override fun showContent() {}
    override fun hideContent() {}
    override fun hideLoading() {}
}

/*
 * Maps the views of another native ad layout binding onto the NativeAdBinding getters, capturing
 * each view once when the holder is built so repeated getter calls hand back identical references.
 */
package ads.nativead

import ads.binding.GoogleNativeAdMediaAltBinding
import app.ads.nativead.NativeAdBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdMediaHolderB(
    binding: GoogleNativeAdMediaAltBinding
) : NativeAdBinding {

    /** Google Mobile Ads SDK Native Ad View */
    private val rootView = binding.root
    private val adView = binding.adView
    /**
     * Non-null media slot read from mediaContent, which lets getMediaView return it directly
     * without a null check.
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
     * Each of these overrides does nothing, so show, hide and reset requests leave visibility and
     * content untouched.
     */
    override fun resetViews() {}
    override fun showContent() {}
    override fun hideContent() {}
    override fun hideLoading() {}
}

/*
 * Exposes the plain native ad layout binding through NativeAdBinding. Native ad code gets the
 * headline, body, call-to-action and icon views and the NativeAdView they register with. The views
 * are read from the binding once during construction and returned unchanged afterwards.
 */
package ads.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import ads.binding.GoogleNativeAdPlainBinding
import app.ads.nativead.NativeAdBinding

class NativeAdHolder8(binding: GoogleNativeAdPlainBinding): NativeAdBinding {

    /**
     * Declared above rootView, yet it reads the field only when called, by which point
     * construction has set it.
     */
    override fun getRoot(): View = rootView

    private val rootView: NativeAdView = binding.root
    private val adView: NativeAdView = binding.adView
    private val titleView: AppCompatTextView = binding.titleTV
    private val bodyView: AppCompatTextView = binding.bodyTV
    private val ctaView: AppCompatTextView = binding.ctaTV
    private val iconView: AppCompatImageView = binding.iconIV
    override fun getHeadlineView(): TextView {
        return titleView
    }

    override fun getBodyView(): TextView {
        return bodyView
    }

    override fun getCallToActionView(): TextView {
        return ctaView
    }

    override fun getIconView(): ImageView {
        return iconView
    }

    /**
     * Returns null since the layout has no MediaView, leaving no place for media content.
     */
    override fun getMediaView(): MediaView? {
        return null
    }

    override fun getNativeAdView(): NativeAdView {
        return adView
    }

    /**
     * Does nothing, like the hooks below it, so calling any of them leaves the views unchanged.
     */
    override fun hideContent() {
    }

    override fun showContent() {
    }

    override fun resetViews() {
    }

    override fun hideLoading() {
    }

}

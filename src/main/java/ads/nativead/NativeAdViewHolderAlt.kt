/*
 * Adapts a NativeAdLayoutWide binding to the NativeAdBinding interface, so shared native-ad code
 * can reach this layout's views without knowing the layout. Each view is read from the binding
 * once, at construction. Each getter then returns that stored view unchanged.
 */
package ads.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.nativead.NativeAdBinding
import ads.binding.NativeAdLayoutWide

class NativeAdViewHolderAlt(binding: NativeAdLayoutWide) : NativeAdBinding {

    private val rootView: NativeAdView = binding.root
    private val adView: NativeAdView = binding.adView
    private val mediaView: MediaView = binding.mediaContent
    private val titleView: AppCompatTextView = binding.titleTV
    private val bodyView: AppCompatTextView = binding.bodyTV
    private val ctaView: AppCompatTextView = binding.ctaTV
    private val iconView: AppCompatImageView = binding.iconIV


    override fun getRoot(): View = rootView
    override fun getNativeAdView(): NativeAdView = adView
    override fun getMediaView(): MediaView = mediaView
    /**
     * AppCompat views are returned as plain TextView and ImageView, which they extend, so callers
     * need no AppCompat types.
     */
    override fun getHeadlineView(): TextView = titleView
    override fun getBodyView(): TextView = bodyView
    override fun getCallToActionView(): TextView = ctaView
    override fun getIconView(): ImageView = iconView
    /**
     * The reset and visibility hooks have empty bodies, so calling them changes nothing here and
     * the layout's own visibility stays in effect.
     */
    override fun resetViews() {}
    override fun hideLoading() {}
    override fun showContent() {}
    override fun hideContent() {}
}

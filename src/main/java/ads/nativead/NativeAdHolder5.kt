/*
 * Presents the text native ad layout binding as a NativeAdBinding, giving shared code its
 * headline, body, call-to-action and icon views plus the NativeAdView to register them with. The
 * views are fetched from the binding once when the holder is created and kept in private fields.
 */
package ads.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import ads.binding.AdMobNativeTextBinding
import app.ads.nativead.NativeAdBinding

class NativeAdHolder5(binding: AdMobNativeTextBinding): NativeAdBinding {
    private val rootView: NativeAdView = binding.root
    /**
     * Inner NativeAdView for asset registration, distinct from the root view returned by getRoot.
     */
    private val adView: NativeAdView = binding.adView
    private val titleView: AppCompatTextView = binding.titleTV
    private val bodyView: AppCompatTextView = binding.bodyTV
    private val ctaView: AppCompatTextView = binding.ctaTV
    private val iconView: AppCompatImageView = binding.iconIV
    override fun getRoot(): View {
        return rootView
    }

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
     * Returns null because this layout offers no media view, so callers must cope without one.
     */
    override fun getMediaView(): MediaView? {
        return null
    }

    override fun getNativeAdView(): NativeAdView {
        return adView
    }

    /**
     * Deliberately does nothing, like the three hooks after it, leaving view state as it was.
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

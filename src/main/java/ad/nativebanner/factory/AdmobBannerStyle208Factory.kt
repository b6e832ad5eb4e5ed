/*
 * Hands out a freshly inflated view for one banner layout on each createBinding call. The private
 * Google object inflates R.layout.admob_native_banner_style_208, binds it with
 * GoogleNativeAdTextBinding and wraps it in NativeAdHolder9; getScaleType tells callers to use
 * CENTER_CROP for images.
 */
package ad.nativebanner.factory

import ads.binding.GoogleNativeAdTextBinding
import ads.nativead.NativeAdHolder9
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory

class AdmobBannerStyle208Factory : NativeAdFactory {

    override fun start() {

    }

    override fun createBinding(parent: ViewGroup): NativeAdBinding = Google.inflate(parent)

    private object Google{
        fun inflate(parent: ViewGroup): NativeAdBinding {
            // The inflater is taken from this parent's context on every call, so inflation uses
            // that context and its theme.
            val layoutInflater = LayoutInflater.from(parent.context)

            // With attachToRoot false the parent only shapes the layout params; adding the view to
            // the hierarchy is left to the caller.
            val view = layoutInflater.inflate(R.layout.admob_native_banner_style_208, parent, false)
            val binding = GoogleNativeAdTextBinding.bind(view)
            return NativeAdHolder9(binding)
        }
    }

    override fun stop() {

    }

    override fun getScaleType(): ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    override fun reset() {

    }

    override fun show() {

    }

    override fun hide() {

    }
}

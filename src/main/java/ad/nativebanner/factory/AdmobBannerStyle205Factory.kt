/*
 * Produces the view for one banner style. createBinding passes the parent to the private Google
 * object, which inflates R.layout.admob_native_banner_style_205, binds it with
 * GoogleNativeAdSmallBinding and returns it inside NativeAdHolder6; nothing is cached, so every
 * call builds a new view tree.
 */
package ad.nativebanner.factory

import ads.binding.GoogleNativeAdSmallBinding
import ads.nativead.NativeAdHolder6
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory

class AdmobBannerStyle205Factory : NativeAdFactory {

    override fun start() {

    }

    override fun createBinding(parent: ViewGroup): NativeAdBinding = Google.inflate(parent)

    private object Google{
        fun inflate(parent: ViewGroup): NativeAdBinding {
            // The inflater is taken from this parent's context on every call, so inflation uses
            // that context and its theme.
            val layoutInflater = LayoutInflater.from(parent.context)

            val view = layoutInflater.inflate(R.layout.admob_native_banner_style_205, parent, false)
            val binding = GoogleNativeAdSmallBinding.bind(view)
            return NativeAdHolder6(binding)
        }
    }

    override fun stop() {

    }

    /**
     * CENTER_CROP scales an image to fill its view while keeping its aspect ratio, and cuts off
     * whatever overflows.
     */
    override fun getScaleType(): ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    override fun reset() {

    }

    override fun show() {

    }

    override fun hide() {

    }
}

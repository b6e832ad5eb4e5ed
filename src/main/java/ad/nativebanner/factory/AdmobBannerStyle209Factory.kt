/*
 * Builds the view for one banner style each time createBinding runs. The private Google object
 * inflates R.layout.admob_native_banner_style_209, binds it with GoogleNativeAdBasicBinding and
 * returns it wrapped in NativeAdNoMediaHolderA, holding no state of its own.
 */
package ad.nativebanner.factory

import ads.binding.GoogleNativeAdBasicBinding
import ads.nativead.NativeAdNoMediaHolderA
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory

class AdmobBannerStyle209Factory : NativeAdFactory {

    override fun start() {

    }

    override fun createBinding(parent: ViewGroup): NativeAdBinding = Google.inflate(parent)

    private object Google{
        fun inflate(parent: ViewGroup): NativeAdBinding {
            // The inflater is taken from this parent's context on every call, so inflation uses
            // that context and its theme.
            val layoutInflater = LayoutInflater.from(parent.context)

            val view = layoutInflater.inflate(R.layout.admob_native_banner_style_209, parent, false)
            val binding = GoogleNativeAdBasicBinding.bind(view)
            return NativeAdNoMediaHolderA(binding)
        }
    }

    override fun stop() {

    }

    /**
     * CENTER_CROP keeps an image's aspect ratio while scaling it to cover the whole view, so any
     * overflow on one axis is cropped.
     */
    override fun getScaleType(): ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    override fun reset() {

    }

    override fun show() {

    }

    override fun hide() {

    }
}

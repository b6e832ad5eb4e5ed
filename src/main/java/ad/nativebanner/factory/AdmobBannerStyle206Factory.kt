/*
 * Creates a NativeAdBinding per call for one banner layout. The private Google object inflates
 * R.layout.admob_native_banner_style_206 against the given parent, binds the view with
 * GoogleNativeAdCompactBinding and wraps it in NativeAdHolder7; getScaleType reports CENTER_CROP
 * for images.
 */
package ad.nativebanner.factory

import ads.binding.GoogleNativeAdCompactBinding
import ads.nativead.NativeAdHolder7
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory

class AdmobBannerStyle206Factory : NativeAdFactory {

    override fun start() {

    }

    override fun createBinding(parent: ViewGroup): NativeAdBinding = Google.inflate(parent)

    private object Google{
        fun inflate(parent: ViewGroup): NativeAdBinding {
            // The inflater is taken from this parent's context on every call, so inflation uses
            // that context and its theme.
            val layoutInflater = LayoutInflater.from(parent.context)

            // Passing parent with attachToRoot false keeps the parent's layout params on the root
            // without adding the view, so attaching stays with the caller.
            val view = layoutInflater.inflate(R.layout.admob_native_banner_style_206, parent, false)
            val binding = GoogleNativeAdCompactBinding.bind(view)
            return NativeAdHolder7(binding)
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

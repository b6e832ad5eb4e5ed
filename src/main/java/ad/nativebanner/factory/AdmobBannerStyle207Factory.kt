/*
 * Inflates one banner style on demand. createBinding delegates to the private, stateless Google
 * object, which inflates R.layout.admob_native_banner_style_207 under the parent, binds it with
 * GoogleNativeAdPlainBinding and returns NativeAdHolder8 around that binding, so no view is kept
 * or reused between calls.
 */
package ad.nativebanner.factory

import ads.binding.GoogleNativeAdPlainBinding
import ads.nativead.NativeAdHolder8
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory

class AdmobBannerStyle207Factory : NativeAdFactory {

    override fun start() {

    }

    override fun createBinding(parent: ViewGroup): NativeAdBinding = Google.inflate(parent)

    private object Google{
        fun inflate(parent: ViewGroup): NativeAdBinding {
            // The inflater is taken from this parent's context on every call, so inflation uses
            // that context and its theme.
            val layoutInflater = LayoutInflater.from(parent.context)

            // The view is not attached here (attachToRoot false); the parent only supplies its
            // layout params, and whoever receives the binding must add it.
            val view = layoutInflater.inflate(R.layout.admob_native_banner_style_207, parent, false)
            val binding = GoogleNativeAdPlainBinding.bind(view)
            return NativeAdHolder8(binding)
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

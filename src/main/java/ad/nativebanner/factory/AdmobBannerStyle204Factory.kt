/*
 * Turns a parent ViewGroup into a NativeAdBinding for one banner layout. createBinding hands off
 * to the stateless private Google object, which inflates R.layout.admob_native_banner_style_204,
 * binds it with AdMobNativeTextBinding and wraps the result in NativeAdHolder5; each call gives a
 * fresh view.
 */
package ad.nativebanner.factory

import ads.binding.AdMobNativeTextBinding
import ads.nativead.NativeAdHolder5
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory

class AdmobBannerStyle204Factory : NativeAdFactory {

    override fun start() {

    }

    override fun createBinding(parent: ViewGroup): NativeAdBinding = Google.inflate(parent)

    private object Google{
        fun inflate(parent: ViewGroup): NativeAdBinding {
            // The inflater is taken from this parent's context on every call, so inflation uses
            // that context and its theme.
            val layoutInflater = LayoutInflater.from(parent.context)

            // attachToRoot is false, so the view takes layout params from parent but is not added
            // to it; the caller must attach the view itself.
            val view = layoutInflater.inflate(R.layout.admob_native_banner_style_204, parent, false)
            val binding = AdMobNativeTextBinding.bind(view)
            return NativeAdHolder5(binding)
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

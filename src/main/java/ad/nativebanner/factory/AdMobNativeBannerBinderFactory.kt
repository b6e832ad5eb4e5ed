/*
 * Builds the view holder for one banner-style native ad layout. Each createBinding call inflates a
 * new view, binds it and wraps it in NativeAdNoMediaHolderE. Images use center crop, and the
 * lifecycle callbacks do nothing.
 */
package ad.nativebanner.factory

import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import ads.binding.GoogleNativeAdAltBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import ads.nativead.NativeAdNoMediaHolderE

class AdMobNativeBannerBinderFactory
    : NativeAdFactory {

    override fun getScaleType(): ImageView.ScaleType {
        return ImageView.ScaleType.CENTER_CROP
    }

    override fun createBinding(parent: ViewGroup): NativeAdBinding {
        val context = parent.context
        // Inflater of this parent's context, taken on every call so views get its theme
        val inflater = LayoutInflater.from(context)

        // With false, the view is not attached and parent only supplies its layout params.
        val root = inflater.inflate(R.layout.admob_native_banner_style_217, parent, false)
        return NativeAdNoMediaHolderE(GoogleNativeAdAltBinding.bind(root))
    }

    override fun start() {

    }

    override fun stop() {

    }

    override fun show() {

    }

    override fun hide() {

    }

    override fun reset() {

    }
}

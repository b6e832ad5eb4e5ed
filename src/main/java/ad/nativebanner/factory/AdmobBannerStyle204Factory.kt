package ad.nativebanner.factory

import ads.binding.AdMobNativeTextBinding
import ads.nativead.NativeAdHolder5
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory

/**
 * Lifecycle hooks below are empty because this factory holds no state.
 */
class AdmobBannerStyle204Factory : NativeAdFactory {

    override fun start() {

    }

    override fun createBinding(parent: ViewGroup): NativeAdBinding = Google.inflate(parent)

    private object Google{
        fun inflate(parent: ViewGroup): NativeAdBinding {
            with(parent.context) {
                // The first parent's context seeds the shared inflater, and later calls reuse it
                // whatever their context.
                if (NativeAdFactories.inflater == null) {
                    NativeAdFactories.inflater = LayoutInflater.from(this)
                }
            }

            val layoutInflater =
                NativeAdFactories.inflater ?: LayoutInflater.from(parent.context).also {
                    NativeAdFactories.inflater = it
                }

            // Not attached: the parent only supplies layout params, so the caller adds the view.
            val view = layoutInflater.inflate(R.layout.admob_native_banner_style_204, parent, false)
            val binding = AdMobNativeTextBinding.bind(view)
            return NativeAdHolder5(binding)
        }
    }

    override fun stop() {

    }

    /**
     * Media fills its bounds and any overflow is cropped.
     */
    override fun getScaleType(): ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    override fun reset() {

    }

    override fun show() {

    }

    override fun hide() {

    }
}

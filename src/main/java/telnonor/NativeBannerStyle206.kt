package telnonor

import app.nativead2.NativeAdController
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * The MAX native layout of style 206, with no media view.
 */
class NativeBannerStyle206 : NativeAdController {
    override fun getState(): Int = R.layout.max_native_banner_style_206

    override fun getCount(): Int = -1
}

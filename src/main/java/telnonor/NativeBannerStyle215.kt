package telnonor

import app.nativead2.NativeAdController
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * The MAX native layout of style 215, with no media view.
 */
class NativeBannerStyle215 : NativeAdController {
    override fun getState(): Int = R.layout.max_native_banner_style_215

    override fun getCount(): Int = -1
}

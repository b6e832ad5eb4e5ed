package telnonor

import app.nativead2.NativeAdController
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * The MAX native layout of style 201, with no media view.
 */
class NativeBannerStyle201 : NativeAdController {
    override fun getState(): Int = R.layout.max_native_banner_style_201

    override fun getCount(): Int = -1
}

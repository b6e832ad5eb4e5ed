package telnonor

import app.nativead2.NativeAdController
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * The MAX native layout of style 303.
 */
class NativeStyle303 : NativeAdController {
    override fun getState(): Int = R.layout.max_native_style_303

    override fun getCount(): Int = R.id.mediaView
}

package telnonor

import app.nativead2.NativeAdController
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * The MAX native layout of style 304.
 */
class NativeStyle304 : NativeAdController {
    override fun getState(): Int = R.layout.max_native_style_304

    override fun getCount(): Int = R.id.mediaView
}

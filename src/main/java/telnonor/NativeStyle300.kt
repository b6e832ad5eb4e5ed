/*
 * A native ad controller whose lifecycle methods do nothing. getState gives the style 300 layout,
 * and getCount returns the mediaView id rather than -1.
 */
package telnonor

import com.ikeyboard.theme.pink.rgb.heart.R
import app.nativead2.NativeAdController

class NativeStyle300 : NativeAdController {
    override fun start() {
    }

    override fun stop() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun prepare() {
    }

    override fun release() {
    }

    override fun getState(): Int {
        return R.layout.max_native_style_300
    }

    override fun getCount(): Int {
        return R.id.mediaView
    }
}

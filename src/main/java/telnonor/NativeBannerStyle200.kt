/*
 * A native ad controller with no-op lifecycle methods. getState gives the style 200 banner layout,
 * and getCount returns -1.
 */
package telnonor

import com.ikeyboard.theme.pink.rgb.heart.R
import app.nativead2.NativeAdController

class NativeBannerStyle200 : NativeAdController {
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
        return R.layout.max_native_banner_style_200
    }

    override fun getCount(): Int {
        return -1
    }
}

/*
 * Supplies fixed resource ids for a native ad layout; every lifecycle callback does nothing, so
 * calling them in any order has no effect.
 */
package app.ad

import com.ikeyboard.theme.pink.rgb.heart.R
import com.tencent.mmkv.MMKV
import app.nativead2.NativeAdController
import style.StyleListener

class NativeAdStyle : StyleListener, NativeAdController {
    companion object {
        @JvmField
        var mmkv: MMKV? = null
    }

    /**
     * Returns the media view's id resource, not a count.
     */
    override fun getCount(): Int = R.id.mediaView
    /**
     * Returns a layout resource id.
     */
    override fun getState(): Int = R.layout.max_native_style_302

    override fun stop() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun release() {
    }

    override fun prepare() {
    }

    override fun start() {
    }
}

package app.ads.nativead

import com.google.android.gms.ads.nativead.NativeAdOptions

import android.view.ViewGroup
import android.widget.ImageView

/**
 * Native Ad Factory Interface
 * Defines the factory methods for creating ad views
 */
interface NativeAdFactory {
    /**
     * The renderer attaches the returned binding's root to this container itself.
     */
    fun createBinding(container: ViewGroup): NativeAdBinding
    fun stop()
    fun getScaleType(): ImageView.ScaleType
    fun reset()
    fun start()
    fun show()
    fun hide()

    /**
     * The AdMob request options of this layout; a layout that shows video, several images or the
     * ad-choices mark elsewhere overrides them.
     */
    val startMuted: Boolean get() = true
    val returnUrlsForImageAssets: Boolean get() = false
    val mediaAspectRatio: Int get() = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
    val requestMultipleImages: Boolean get() = false
    val adChoicesPlacement: Int get() = NativeAdOptions.ADCHOICES_TOP_RIGHT
}

package app.ads.nativead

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
}

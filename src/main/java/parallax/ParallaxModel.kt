/*
 * Holds shared state for a parallax scene as public mutable fields: its layers, a bitmap cache
 * keyed by integer, and the offset, center and origin points.
 */
package parallax

import android.graphics.Bitmap
import android.graphics.PointF
import com.zalrara.parallax.image.feature.parallax.model.Layer
import com.zalrara.parallax.image.feature.parallax.model.Resolution

abstract class ParallaxModel {
    init {
        Resolution(0, 0)
    }

    @JvmField
    val bitmapCache = HashMap<Int, Bitmap>()
    @JvmField
    var layers: MutableList<Layer> = ArrayList()
    @JvmField
    var offset = floatArrayOf(0f, 0f)
    @JvmField
    var center: PointF = PointF(0f, 0f)
    @JvmField
    var origin: PointF = PointF(0f, 0f)
}

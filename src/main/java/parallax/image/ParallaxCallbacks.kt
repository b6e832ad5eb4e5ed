/*
 * Groups the parallax loading callbacks: image, Int-keyed layer bitmaps and masks, and load.
 */
package parallax.image

import android.graphics.Bitmap
import com.zalrara.parallax.image.feature.parallax.model.ParallaxImage

class ParallaxCallbacks(
    val onImage: (ParallaxImage) -> Unit,
    val onLayerBitmap: (Int, Bitmap) -> Unit,
    val onLayerMask: (Int, Bitmap) -> Unit,
    val onLoad: () -> Unit
)

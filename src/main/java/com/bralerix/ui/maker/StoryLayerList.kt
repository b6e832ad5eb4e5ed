/*
 * Keeps a story's overlays in drawing order: the head first, if there is one, then the given
 * layers.
 */
package com.bralerix.ui.maker

import android.graphics.Bitmap
import android.graphics.RectF
import android.widget.ImageView
import app.cropper.CropOverlay
import app.cropper.ImageCropper
import app.tryout.layer.HiddenLayer
import java.util.LinkedList

class StoryLayerList(
    var head: CropOverlay? = null,
    layers: List<CropOverlay>? = null,
) {
    val layers = LinkedList<CropOverlay>()
    // Last layer that is not a hidden background wrapper
    var tail: CropOverlay? = null
        private set

    init {
        head?.run { this@StoryLayerList.layers.add(this) }
        if (layers != null) {
            this.layers.addAll(layers)
            // Tail is set only when layers are passed. For example, head H plus layers A and B
            // gives the list [H, A, B] and tail B, while a head alone leaves tail null.
            tail = this.layers.lastOrNull { it !is HiddenLayer }
        }
    }

    companion object {

        private val fullRect = RectF(0f, 0f, 1f, 1f)

        /**
         * Fills the whole bounds with CENTER_CROP from the unit rect, with type 0.
         */
        fun wrapBitmap(bitmap: Bitmap, bounds: RectF): CropOverlay {
            val imageCropper = ImageCropper(
                bitmap,
                ImageView.ScaleType.CENTER_CROP,
                fullRect,
                bounds,
                0
            )
            return HiddenLayer(imageCropper)
        }
    }
}

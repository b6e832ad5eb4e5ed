package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

/**
 * Crops the image to the target view's size, then blurs it. A size not laid out yet (0) keeps
 * Glide's own output size.
 */
class BlurTransformation(private val width: Int, private val height: Int) :
    jp.wasabeef.glide.transformations.BlurTransformation(25, 4) {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = if (width > 0) width else outWidth
        val h = if (height > 0) height else outHeight
        return super.transform(pool, TransformationUtils.centerCrop(pool, toTransform, w, h), outWidth, outHeight)
    }
}

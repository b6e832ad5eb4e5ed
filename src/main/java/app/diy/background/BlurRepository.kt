package app.diy.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import kotlin.math.max

/**
 * Makes the keyboard background from the picked picture: scaled down, blurred, then darkened.
 */
class BlurRepository {

    /** The picture scaled down by [sampleSize] (2 halves each side), so blurring is cheaper. */
    fun blur(bitmap: Bitmap, sampleSize: Float): Bitmap {
        if (sampleSize <= 1f) return bitmap
        val width = max(1, (bitmap.width / sampleSize).toInt())
        val height = max(1, (bitmap.height / sampleSize).toInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * [blur] is the radius (1 = none); [brightness] is how dark a layer goes over it (0 none, 255
     * black).
     */
    fun blurBitmap(brightness: Int, bitmap: Bitmap, blur: Float, context: Context): Bitmap? {
        val sampleSize = if (blur > 1f) 2 else 0
        val result = BlurBitmapContinuation(sampleSize, this, bitmap, blur, context)() ?: return null
        if (brightness <= 0) return result
        val output = if (result.isMutable) result else result.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(output).drawColor(Color.argb(brightness.coerceAtMost(255), 0, 0, 0))
        return output
    }
}

/*
 * Produces a blurred version of a bitmap in up to two passes. The first pass runs the repository
 * blur with sampleSize when sampleSize is non-zero. The second pass runs a radius blur on a
 * mutable copy when radius is above 1. Each failure step falls back to the bitmap it started from,
 * and an OutOfMemoryError also submits a WorkTasks task.
 */
package app.diy.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import app.ui.util.WorkTasks
import app.ad.BitmapFileWriter

class BlurBitmapContinuation(
    private val sampleSize: Int,
    private val blurTask: BlurRepository,
    private val bitmap: Bitmap?,
    private val radius: Float,
    private val context: Context
) {

    operator fun invoke(): Bitmap? {
        var compressedBitmap: Bitmap? = bitmap

        if (sampleSize != 0)
            // A recycled or null input makes this null, so the second pass also yields null.
            compressedBitmap = bitmap?.takeIf { !it.isRecycled }?.let { b ->
                try {
                    blurTask.blur(b, sampleSize.toFloat())
                } catch (th: Throwable) {
                    if (th is OutOfMemoryError) WorkTasks.submitTask()
                    b
                }
            }

        compressedBitmap = compressedBitmap?.let { b ->
            if (radius <= 1.0f) b else
                if (!b.isRecycled) {
                    var blurRadius = radius
                    // The radius is clamped to 25 and then truncated to a whole number, so 40
                    // becomes 25 and 7.8 becomes 7.
                    if (blurRadius > 25.0f) {
                        blurRadius = 25.0f
                    }
                    try {
                        // The blur works on a copy, so the input bitmap's pixels stay untouched.
                        BitmapFileWriter.blur(b.copy(b.config ?: Bitmap.Config.ARGB_8888, true), blurRadius.toInt().toFloat())
                    } catch (th: Throwable) {
                        if (th is OutOfMemoryError) WorkTasks.submitTask()

                        // Fall back to a downscaled copy when blurring fails
                        try {
                            // Example: radius 8 gives factor 0.25, so a 1080×1920 bitmap becomes
                            // 270×480.
                            val factor = 2 / blurRadius
                            val width = b.width
                            val height = b.height
                            val matrix = Matrix()
                            matrix.postScale(factor, factor)

                            Bitmap.createBitmap(b, 0, 0, width, height, matrix, true)

                        } catch (th2: Throwable) {
                            if (th2 is OutOfMemoryError) WorkTasks.submitTask()
                            b
                        }
                    }
                } else null
        }

        return compressedBitmap
    }
}

/*
 * Decodes a URI through DiyBgBitmapDecoder and can also work out the mean colour of every pixel.
 * It returns both values as a ParseResult. Any decode or pixel-read failure is logged rather than
 * thrown, leaving a null bitmap or the default colour.
 */
package app.diy.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri

class ParseBitmapContinuation(
    private val handle: DiyBgBitmapDecoder,
    private val context: Context,
    private val uri: Uri,
    private val extractColor: Boolean
) {

    fun invoke(): DiyBgBitmapDecoder.ParseResult {
        val bitmap: Bitmap? = try {
            handle.decodeBitmap(
                context,
                uri
            )
        } catch (e2: Exception) {
            e2.printStackTrace()
            null
        }

        // -1 is opaque white (the same value as Color.WHITE). It is kept when there is no bitmap,
        // extraction is off, or reading fails.
        var averageColor = -1
        if (bitmap != null && extractColor) {
            // Holds one int per pixel, so a 1000×1000 bitmap needs a million ints.
            val pixels = IntArray(bitmap.width * bitmap.height)
            try {
                bitmap.getPixels(
                    pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height
                )

                var totalRed: Long = 0
                var totalGreen: Long = 0
                var totalBlue: Long = 0

                for (pixel in pixels) {
                    // Infix calls evaluate left to right, so this is (pixel shr 16) and 0xff. For
                    // 0xFF336699 that adds 0x33. Alpha is ignored.
                    totalRed += pixel shr 16 and 0xff

                    totalGreen += pixel shr 8 and 0xff

                    totalBlue += pixel and 0xff
                }

                // Long totals keep large images from overflowing. A created bitmap has at least
                // one pixel, so this is never zero.
                var numberOfPixels = pixels.size.toLong()

                // Each channel is the truncated mean, and Color.rgb makes the result fully opaque.
                averageColor =
                    Color.rgb(
                        (totalRed / numberOfPixels).toInt(),
                        (totalGreen / numberOfPixels).toInt(),
                        (totalBlue / numberOfPixels).toInt()
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return DiyBgBitmapDecoder.ParseResult(
            bitmap,
            averageColor
        )
    }
}

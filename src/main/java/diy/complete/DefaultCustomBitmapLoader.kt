/*
 * Loads the bundled custom background image from app assets as a Bitmap, or prints the stack trace
 * and returns null if opening or decoding throws.
 */
package diy.complete

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

suspend fun DefaultCustomBitmapLoader(
    context: Context,
): Bitmap? {
    return try {
        context.assets.open("images/theme/custom_background_1.webp")
            .use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

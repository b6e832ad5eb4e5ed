/*
 * Writes a drawable to a JPEG under the app's files folder and returns its file URI. A file that
 * already exists under the same name is returned as is. Drawables that are not BitmapDrawables are
 * first drawn onto a new ARGB_8888 bitmap. Any failure ends in null.
 */
package app.diy.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import app.ad.FileChecks
import appcontext.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveCurrentThemeContinuation(
    private val saver: DiySaveBackgroundTask,
    private val fileName: String,
    private val drawable: Drawable,
) {

    operator fun invoke(): Uri? {
        try {
            val context = AppContextHolder.instance.context

            val file = File(
                context.filesDir,
                saver.sanitizeFileName("/theme_current_creator_bg/$fileName") + ".jpg"
            )

            // The existing file is reused even if the drawable has changed since it was written.
            if (file.exists()) return Uri.fromFile(file)

            FileChecks.prepareFile(file)

            // Drawables that are not bitmap-backed get rendered onto a new bitmap
            val bitmap = if (drawable !is BitmapDrawable) {
                // Rendered at intrinsic size; a non-positive size makes createBitmap throw, which
                // ends in null.
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                ).also { b ->
                    val canvas = Canvas(b)
                    // The bounds match the new bitmap, so the drawable fills it completely.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            } else {
                (drawable as BitmapDrawable).bitmap
            }

            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(file)
                // JPEG drops any transparency. On a write error the partial file is deleted and
                // null is returned.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                    throw IOException("Bitmap could not be compressed")
                }
                // The finally block closes the stream a second time, and any IOException from that
                // call is only logged.
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                return null
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}

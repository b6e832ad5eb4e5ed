/*
 * Writes a bitmap as a full-quality JPEG to a fixed file under the custom_theme directory and
 * returns a FileProvider content uri for it, or logs the error and returns null.
 */
package crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.ad.BitmapFileWriter
import app.ad.FileChecks
import app.ad.Logger
import java.io.File

suspend fun saveBitmap(context: Context, bitmap: Bitmap): Uri? {
    try {
        val rootDir = File(FileChecks.getDirectory(context, "custom_theme"), "theme_background.jpg")
        val where = BitmapFileWriter.write(bitmap, rootDir, Bitmap.CompressFormat.JPEG, 100)
        // The authority must match a provider declared for the app, or getUriForFile throws and
        // null is returned.
        return FileProvider.getUriForFile(context, "com.ikeyboard.theme.pink.rgb.heart.provider.files", where)
    } catch (e: Exception) {
        Logger.logError(e)
        return null
    }
}

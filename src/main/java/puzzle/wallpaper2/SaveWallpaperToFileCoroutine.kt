/*
 * Saves the bitmap as a PNG at one fixed path under the app's files directory, replacing any
 * earlier save, and returns its file uri. It returns null if preparing the directory or writing
 * the file throws.
 */
package puzzle.wallpaper2

import android.graphics.Bitmap
import android.net.Uri
import appcontext.AppContextHolder
import app.ad.FileChecks
import java.io.File

/** 保存壁纸到文件 */
fun Bitmap.saveWallpaperToFileCoroutine(): Uri? {
    val path = try {
        AppContextHolder.get().context.run {
            // java.io.File treats the child path as relative to filesDir even though it starts
            // with a slash.
            File(filesDir, "/puzzle/wallpaper/wallpaper.png")
                .also { FileChecks.ensureParentDirectory(it) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return try {
        // use closes the stream even if compress throws; PNG is lossless, so the quality value 100
        // has no effect.
        path.outputStream().use { out ->
            compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        Uri.fromFile(path)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

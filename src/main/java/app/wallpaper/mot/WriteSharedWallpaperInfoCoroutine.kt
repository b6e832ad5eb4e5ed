/*
 * Writes the wallpaper's resParams to "motphys_wallpaper_asset" under the app's files directory,
 * after FileChecks.ensureFile has prepared that path. It returns true on success and false on any
 * Throwable, after printing its stack trace.
 */
package app.wallpaper.mot

import android.content.Context
import android.util.Log
import app.ad.FileChecks
import com.garnera.wallpaper.model.Mot3DWallpaperInfo
import java.io.File
import kotlinx.coroutines.coroutineScope
import app.io.writeFile

suspend fun writeSharedWallpaperInfo(context: Context, wallpaperInfo: Mot3DWallpaperInfo) = coroutineScope {
    try {
        val roomLanguagePath = File(context.filesDir, "motphys_wallpaper_asset")
        FileChecks.ensureFile(roomLanguagePath)

        Log.i("Mot3DRepository", "writeSharedWallpaperInfo: info: $wallpaperInfo")

        roomLanguagePath.writeFile(wallpaperInfo.resParams)
        true
    } catch (e: Throwable) {
        e.printStackTrace()
        false
    }
}

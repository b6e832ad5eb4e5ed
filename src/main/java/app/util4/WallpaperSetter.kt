/*
 * Sets a bitmap as the device wallpaper and reports the outcome as a Boolean instead of throwing.
 * On API 24 and later, a which of FLAG_LOCK or FLAG_SYSTEM sets only that screen, with backup
 * allowed. A null which, any other value, or an older device uses the plain setBitmap call.
 */
package app.util4

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build

fun setWallpaper(
    context: Context,
    wallpaper: Bitmap,
    which: Int?
): Boolean {
    return try {
        WallpaperManager.getInstance(context.applicationContext).apply {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || which == null) {
                // Before Nougat, or no target given
                setBitmap(wallpaper)
            } else {
                when (which) {
                    WallpaperManager.FLAG_LOCK -> setBitmap(
                        wallpaper,
                        /* visibleCropHint = */ null,
                        /* allowBackup = */ true,
                        WallpaperManager.FLAG_LOCK
                    )
                    WallpaperManager.FLAG_SYSTEM -> setBitmap(
                        wallpaper,
                        /* visibleCropHint = */ null,
                        /* allowBackup = */ true,
                        WallpaperManager.FLAG_SYSTEM
                    )
                    else -> setBitmap(wallpaper)
                }
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}

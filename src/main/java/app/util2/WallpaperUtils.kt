/*
 * Context helpers that read the current live wallpaper's info and show a short toast.
 */
package app.util2

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

fun Context.findWallpaperInfo(): WallpaperInfo? =
    try {
        (getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager).wallpaperInfo
    } catch (e: Exception) {
        // Any failure from the wallpaper service is printed and becomes null, the same result as
        // when no live wallpaper is set.
        e.printStackTrace()
        null
    }

fun AppCompatActivity.showToast(@StringRes messageRes: Int) {
    Toast.makeText(applicationContext, messageRes, Toast.LENGTH_SHORT).show()
}

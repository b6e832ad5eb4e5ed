/*
 * Resolves and memoises the drawable id for the keyboard wallpaper, looked up by name with the
 * bundled keyboard background as fallback.
 */
package app.init

import android.content.res.Resources
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * 壁纸资源
 */
object WallpaperResources {

    // 找不到名为 wallpaper 的 drawable 时使用默认键盘背景，结果会被缓存
    fun getWallpaperResId(resources: Resources): Int {
        // 0 marks "not resolved yet", matching getIdentifier's result for a missing resource; the
        // cached value is never reset.
        if (wallpaperResId != 0) {
            return wallpaperResId
        }
        var wallpaperResId: Int
        try {
            wallpaperResId = resources.getIdentifier("wallpaper", "drawable", "com.ikeyboard.theme.pink.rgb.heart")
            if (wallpaperResId == 0) {
                wallpaperResId = R.drawable.keyboard_background
            }
        } catch (e: Exception) {
            wallpaperResId = R.drawable.keyboard_background
        }
        // Qualified with the object name because the local variable shadows the field.
        WallpaperResources.wallpaperResId = wallpaperResId
        return wallpaperResId
    }

    private var wallpaperResId: Int = 0
}

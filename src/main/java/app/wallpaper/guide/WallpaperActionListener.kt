/*
 * Receives wallpaper thumbnail clicks, routed through ChildWallpaperAdapter's listener, and a
 * close event.
 */
package app.wallpaper.guide

import com.garnera.wallpaper.model.MotWallpaperItem

interface WallpaperActionListener {

    fun onItemClick(wallpaper: MotWallpaperItem)

    fun onClose()
}

package com.bralerix.data.model.pack

import com.kk.wallpaper.pack.WallpaperContent

/** The wallpapers of a theme pack on the unlock page (home and lock screen). */
class RalveTraUnlockWallpaper(
    unlockState: Int?,
    var list: List<WallpaperContent>?
) : RalveTraUnlockItem(unlockState, "wallpaper")

/*
 * List entry wrapping one Wallpaper; as a data class, two entries are equal when their wallpapers
 * are equal.
 */
package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

data class WallpaperItem(
    val wallpaper: Wallpaper
) : Item

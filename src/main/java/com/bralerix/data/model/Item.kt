package com.bralerix.data.model

import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.data.model.wallpaper.Wallpaper

/** An entry of a list that an adapter shows; each kind of entry is its own class. */
interface Item

fun List<Wallpaper>?.toItems(): List<Item> {
    // A null or empty receiver yields an empty list, never null.
    if (isNullOrEmpty()) return emptyList()
    return map { WallpaperItem(it) }
}

fun List<Theme>.toThemeItems(): List<ThemeItem> {
    return map { ThemeItem(it) }
}

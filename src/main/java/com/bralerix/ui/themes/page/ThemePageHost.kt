package com.bralerix.ui.themes.page

import com.bralerix.data.model.ThemePageItem

/**
 * Hosts theme page cells. app.wallpaper.WallpaperClickListener hands a tapped cell (any kind but 0) to its callback.
 */
interface ThemePageHost {

    val callback: Callback?

    fun interface Callback {
        fun onPageItemClick(item: ThemePageItem)
    }
}

/*
 * Preview list entry wrapping one wallpaper, which may be null.
 */
package com.bralerix.data.model.wallpaper

import com.bralerix.data.model.Item

data class WallpaperPreviewItem(val wallpaper: Wallpaper?) : Item

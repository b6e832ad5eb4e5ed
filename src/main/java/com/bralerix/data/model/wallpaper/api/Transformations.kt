/*
 * Converts page datasets, page sections, page items and resource wallpaper records into the
 * Wallpaper, WallpaperSection and WallpaperData models, replacing missing fields with defaults. A
 * whole page converts in one call: toWallpaperData maps each section through toWallpaperSection,
 * which maps each item through PageItem.toWallpaper.
 */
package com.bralerix.data.model.wallpaper.api

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.dataset.PageDataset
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.dataset.ResourceWallpaperData
import com.bralerix.data.model.wallpaper.Author
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.data.model.wallpaper.WallpaperSection

/**
 * A page item carries no content or author, so both are set to empty placeholders. A null key,
 * title or thumbUrl becomes an empty string, and a null lock becomes Lock.VIDEO.
 */
fun PageItem.toWallpaper(): Wallpaper =
    Wallpaper(
        key = key ?: "",
        title = title ?: "",
        type = type,
        content = WallpaperResContent(""),
        thumbUrl = thumbUrl ?: "",
        author = Author(""),
        lock = lock ?: Lock.VIDEO,
    )


/**
 * A null sections list gives an empty list rather than null. Title and offset pass through
 * unchanged and in that order.
 */
fun PageDataset.toWallpaperData() = WallpaperData(
    title,
    sections?.map { it.toWallpaperSection() } ?: emptyList(),
    offset
)

fun PageSectionItem.toWallpaperSection() = WallpaperSection(
    title,
    key,
    items?.map { it.toWallpaper() } ?: emptyList(),
)

/**
 * Returns null when item is absent, so callers get no Wallpaper for such a record. Unlike
 * PageItem.toWallpaper, it keeps the item's content and author name, and a null lock falls back to
 * Lock(1).
 */
fun ResourceWallpaperData.toWallpaper(): Wallpaper? {
    val rsItem = item ?: return null
    return Wallpaper(
        key = rsItem.key ?: "",
        title = rsItem.title ?: "",
        type = rsItem.type,
        content = rsItem.content ?: WallpaperResContent(""),
        thumbUrl = rsItem.thumbUrl ?: "",
        author = Author(rsItem.author?.name ?: ""),
        lock = rsItem.lock ?: Lock(1),
    )
}

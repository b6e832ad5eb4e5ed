/*
 * Converts several content models into WallpaperManagerItem lists, and one item back into a
 * MotWallpaperItem. Each pack entry can expand into two items, lock content first and wall content
 * second, each tagged with a PackInfo holding the pack key and whether it is the lock image. Store
 * contents and MotWallpaperItem lists map one item per entry, in order. Every item built here
 * passes false as the second argument.
 */
package com.bralerix.data.model.wallpaper

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.garnera.wallpaper.model.MotWallpaperItem
import com.garnera.wallpaper.model.toWallpaperItem
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.data.model.pack.WallContent
import com.bralerix.data.model.pack.WallPackContent

/**
 * Null and empty receivers both give an empty list; otherwise there is one item per wallpaper, in
 * the same order.
 */
fun List<Wallpaper>?.toManagerItems(): List<WallpaperManagerItem> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    return map {
        WallpaperManagerItem(wallpaper = it, false)
    }
}

fun List<WallPackContent>?.toPackManagerItems(): List<WallpaperManagerItem> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    val list = mutableListOf<WallpaperManagerItem>()
    // Each entry yields zero, one or two items: an entry with key "k" and both contents gives a
    // lock item and then a wall item, both keyed "k". An entry with neither content is skipped.
    for (item in this) {
        item.lockContent?.let {
            list.add(
                WallpaperManagerItem(
                    wallpaper = it.toWallpaper().apply {
                        // A null pack key becomes an empty string, so PackInfo keys are never
                        // null.
                        packInfo =
                            PackInfo(key = item.key ?: "", isLockWallpaper = true)
                    }, false)
            )
        }
        item.wallContent?.let {
            list.add(
                WallpaperManagerItem(
                    wallpaper = it.toWallpaper().apply {
                        packInfo =
                            PackInfo(key = item.key ?: "", isLockWallpaper = false)
                    }, false)
            )
        }
    }
    return list
}

/**
 * A missing key, title or imageUrl becomes an empty string. The imageUrl is passed twice:
 * unchanged into WallpaperResContent, and non-null as the fifth argument.
 */
fun WallContent.toWallpaper(): Wallpaper {
    return Wallpaper(
        key ?: "",
        title ?: "",
        0,
        WallpaperResContent(imageUrl = imageUrl),
        imageUrl ?: "",
        Author(),
        Lock.VIDEO,
        State(1)
    )
}

fun List<SelleDorContent>?.toAutoManagerItems(): List<WallpaperManagerItem> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    val list = mutableListOf<WallpaperManagerItem>()
    for (item in this) {
        list.add(
            WallpaperManagerItem(wallpaper = item.toAutoWallpaper(), false)
        )
    }
    return list
}

/**
 * The resource content is empty, so isAuto and isLive are both false for these wallpapers.
 */
fun SelleDorContent.toAutoWallpaper(): Wallpaper {
    return Wallpaper(
        key,
        title ?: "",
        7,
        WallpaperResContent(),
        url,
        Author(),
        Lock.VIDEO,
        State(1)
    )
}

fun List<MotWallpaperItem>.toWallpaperManagerItems(): List<WallpaperManagerItem> {
    if (isEmpty()) {
        return emptyList()
    }
    val list = mutableListOf<WallpaperManagerItem>()
    for (item in this) {
        list.add(
            WallpaperManagerItem(wallpaper = item.toWallpaperItem(), false)
        )
    }
    return list
}

/**
 * Returns null when there is no unityImage. Both thumbnails take thumbUrl.
 */
fun WallpaperManagerItem.toMotWallpaperItem(): MotWallpaperItem? {
    // Items whose content has no unityImage cannot be converted and give null.
    val unityImage = wallpaper.content.unityImage ?: return null
    return MotWallpaperItem(
        key = wallpaper.key, title = wallpaper.title, type = 16,
        thumbUrl = wallpaper.thumbUrl, thumbUrlGif = wallpaper.thumbUrl,
        unityImage = unityImage,
        lock = wallpaper.lock
    )
}

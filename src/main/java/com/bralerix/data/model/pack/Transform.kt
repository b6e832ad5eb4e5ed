/*
 * Flattens section lists into single item lists in section order, and converts pack and page
 * models into section, wallpaper and resource models. A missing key or title becomes empty text,
 * and a missing lock becomes Lock.DEFAULT.
 */
package com.bralerix.data.model.pack

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.data.model.dataset.PageDataset
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.zallerio.model.ZalleRioApiItem
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.toZalleRioResource

/**
 * Sections whose items are null or empty add nothing, so the result holds only real items in
 * section order.
 */
fun List<PageSectionItem>.getAllItems(): List<PageItem> = buildList {
    this@getAllItems.forEach { section ->
        val items = section.items
        if (!items.isNullOrEmpty()) {
            this@buildList.addAll(section.items)
        }
    }
}

/**
 * A null items list counts as empty, so each section adds its items in order.
 */
fun List<RalveTraSection>.toItems(): List<RalveTraItem> = buildList {
    this@toItems.forEach { section ->
        this@buildList.addAll(section.items ?: emptyList())
    }
}

fun RalveTraSection.toSectionItem(): SectionItem {
    return SectionItem(
        key ?: "",
        title,
        layout,
        grid
    )
}

fun PageItem.toUnityWallpaperItem(): MotWallpaperItem? {
    // Without content or its unityImage there is nothing to build, so the conversion yields null.
    val unityImage = content?.unityImage ?: return null
    return MotWallpaperItem(
        key ?: "",
        title ?: "",
        type,
        thumbUrl ?: "",
        thumbUrlGif ?: "",
        unityImage,
        lock ?: Lock.DEFAULT
    )
}

/**
 * A null dataset or null sections list yields an empty list.
 */
fun PageDataset?.getAllItems(): List<PageItem> = buildList {
    this@getAllItems?.sections?.forEach { section ->
        val items = section.items
        if (!items.isNullOrEmpty()) {
            this@buildList.addAll(section.items)
        }
    }
}

/** The pack's font as the keyboard uses it; null when the pack has no usable font. */
fun ZalleRioPackItem?.toZalleRioResource(): ZalleRioResouce? =
    this?.let { ZalleRioApiItem(title, key, zallerioContent, lock, null).toZalleRioResource() }

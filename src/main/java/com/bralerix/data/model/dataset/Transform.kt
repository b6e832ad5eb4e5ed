/*
 * Converts page sections and page items into layout and theme models. Each section becomes a
 * LayoutItem with a remapped type code, and section lists keep one entry per input, null included.
 * Page items become Themes that prefer the GIF thumbnail.
 */
package com.bralerix.data.model.dataset

import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.zalrara.kikaguide.moduleBussiness.theme.model.ThemeList
import com.bralerix.model.app.Item
import com.bralerix.model.app.LayoutItem
import com.bralerix.model.app.LayoutList

fun PageSectionItem.toLayoutItem(): LayoutItem? {
    // A section with no key or no items yields null, not an empty layout.
    if (key.isNullOrEmpty() || items.isNullOrEmpty()) {
        return null
    }
    val layoutItem = LayoutItem()
    layoutItem.title = title
    layoutItem.key = key
    val tmp = arrayListOf<Item>()
    items?.map {
        tmp.add(it.toItem())
    }
    layoutItem.items = tmp
    // Type 6 becomes 4, and type 100 becomes 18 when layout is 3 and 17 otherwise; any other type
    // gives -1.
    layoutItem.type = when (type) {
        6 -> 4
        100 -> {
            if (layout == 3) 18 else 17
        }
        else -> -1
    }
    return layoutItem
}

fun List<PageSectionItem>.toLayoutList(): LayoutList {
    val layoutList = LayoutList()
    val list = arrayListOf<LayoutItem?>()
    map {
        list.add(it.toLayoutItem())
    }
    layoutList.layoutList = list
    return layoutList
}

fun PageItem.toTheme(sectionKey: String? = null): Theme {
    return Theme().apply {
        name = this@toTheme.title
        key = this@toTheme.key
        preview = if (thumbUrlGif.isNullOrEmpty()) this@toTheme.thumbUrl else thumbUrlGif
        icon = if (thumbUrlGif.isNullOrEmpty()) this@toTheme.thumbUrl else thumbUrlGif
        lock = this@toTheme.lock
        this.sectionKey = sectionKey
    }
}

fun List<PageItem>.toThemeList(): ThemeList {
    return ThemeList().also {
        it.themeList = map { item -> item.toTheme() }
    }
}

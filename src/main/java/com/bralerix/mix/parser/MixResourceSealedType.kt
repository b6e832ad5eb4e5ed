/*
 * Turns one section of mixed resources into rows for a list, choosing how by the section's
 * sourceType and style. Each nested object pins the viewType, style and spanSize stamped on every
 * MixResourceWrapperItem it emits, along with the item class it accepts. Its buildItems keeps only
 * items of that class and returns either one row per item or a single row holding a group. Several
 * wallpaper objects first read the local wallpaper store and sync states onto the converted list
 * before wrapping it. Callers get an object through find, which scans types in order and hides
 * ResourceWallpaperGroup on devices that fail an API-level and ABI check.
 */
package com.bralerix.mix.parser

import android.os.Build
import app.wallpaper.group.AutoWallpaperGroup
import app.wallpaper.group.AutoWallpaperVerticalGroup
import app.wallpaper.group.WallpaperGroup
import app.wallpaper.local.WallpapersLocalDataSource
import app.wallpaper.repository.syncWallpaperStates
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.ResourceWallpaperItem
import com.bralerix.data.model.dataset.toTheme
import com.bralerix.data.model.wallpaper.api.toWallpaper
import com.bralerix.mix.data.MixResourceSectionItem
import com.bralerix.mix.data.MixResourceWrapperItem
import com.bralerix.ui.britenix.data.BritenixDataItem
import wallpaper.guide.ResourceWallpaperGroupItem

sealed class MixResourceSealedType {
    /**
     * sourceType and style together are the key that find matches on; the eleven listed pairs are
     * all distinct, so each key resolves to exactly one object.
     */
    abstract val sourceType: Int
    abstract val style: Int
    abstract val viewType: Int
    /**
     * Copied unchanged into every row this type emits; the values used here are 1, 2 or 6.
     */
    abstract val spanSize: Int
    /**
     * The base buildItems filters raw items with isInstance against this class; the overrides
     * below filter with filterIsInstance on the same class instead.
     */
    abstract val itemClass: Class<*>

    object ThemeList : MixResourceSealedType() {
        override val sourceType: Int = 6
        override val style: Int = 0
        override val viewType: Int = 8
        override val spanSize: Int = 2
        override val itemClass: Class<PageItem> = PageItem::class.java

        // Yields one row per PageItem, converted with toTheme; entries of other classes are
        // dropped, and a null items list yields no rows.
        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            return (item.items
                ?.filterIsInstance<PageItem>()
                ?.map { MixResourceWrapperItem(viewType, style, spanSize, it.toTheme()) })
                ?: emptyList()
        }
    }

    object WallpaperList : MixResourceSealedType() {
        override val sourceType: Int = 0
        override val style: Int = 0
        override val viewType: Int = 6
        override val spanSize: Int = 2
        override val itemClass: Class<PageItem> = PageItem::class.java

        /**
         * Copies the converted wallpapers into an ArrayList so the list can be synced in place;
         * the result stays null when the section has no items.
         */
        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            val wallpapers = (item.items
                ?.filterIsInstance<PageItem>()
                ?.map { it.toWallpaper() }
                ?.let { ArrayList(it) })

            val localWallpapers = WallpapersLocalDataSource.getWallpapers()
            // Sync runs before the rows are built, so each row holds a wallpaper after its state
            // has been merged with the locally stored copy.
            wallpapers?.syncWallpaperStates(localWallpapers)

            return wallpapers
                ?.map { MixResourceWrapperItem(viewType, style, spanSize, it) }
                ?: emptyList()
        }
    }

    object WallpaperVerticalGroup : MixResourceSealedType() {
        override val sourceType: Int = 0
        override val style: Int = 110
        override val viewType: Int = 22
        override val spanSize: Int = 6
        override val itemClass: Class<PageItem> = PageItem::class.java

        /**
         * Unlike WallpaperList, collapses the whole section into one row spanning 6, after the
         * same local sync.
         */
        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            val wallpapers = (item.items
                ?.filterIsInstance<PageItem>()
                ?.map { it.toWallpaper() }
                ?.let { ArrayList(it) })

            val localWallpapers = WallpapersLocalDataSource.getWallpapers()
            wallpapers?.syncWallpaperStates(localWallpapers)

            // A missing or empty list yields no row at all, so an empty section shows nothing
            // rather than an empty group.
            if (wallpapers.isNullOrEmpty()) return emptyList()

            // A null section title becomes an empty group title, but sectionTitle below keeps the
            // raw nullable value; sectionKey likewise falls back to an empty string.
            val group = WallpaperGroup(item.title.orEmpty(), wallpapers.toMutableList())
            return listOf(MixResourceWrapperItem(viewType, style, spanSize, group).apply {
                sectionKey = item.key.orEmpty()
                sectionTitle = item.title
            })
        }
    }

    object WallpaperCarousel : MixResourceSealedType() {
        override val sourceType: Int = 0
        override val style: Int = 48
        override val viewType: Int = 20
        override val spanSize: Int = 6
        override val itemClass: Class<PageItem> = PageItem::class.java

        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            // No local sync happens here. Entries that are not PageItem are dropped before
            // conversion.
            val pages = item.items?.filterIsInstance<PageItem>() ?: return emptyList()
            val wallpapers = pages.map { it.toWallpaper() }
            // Only the first chunk is used, so the carousel holds at most 20 wallpapers: 45 pages
            // give chunks of 20, 20 and 5, and the group gets the first 20.
            val groups = wallpapers.chunked(20)

            // chunked on an empty list returns no chunks, so a section whose items hold no
            // PageItem yields no row.
            if (groups.isEmpty()) return emptyList()
            return listOf(MixResourceWrapperItem(viewType, style, spanSize, AutoWallpaperGroup(groups.first())))
        }
    }

    object WallpaperDailyTop : MixResourceSealedType() {
        override val sourceType: Int = 0
        override val style: Int = 113
        override val viewType: Int = 24
        override val spanSize: Int = 6
        override val itemClass: Class<PageItem> = PageItem::class.java

        /**
         * Builds its row the same way as WallpaperVerticalGroup: convert, sync with local
         * wallpapers, drop when empty, then one WallpaperGroup row tagged with the section key and
         * title.
         */
        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            val wallpapers = (item.items?.filterIsInstance<PageItem>()?.map { it.toWallpaper() }?.let { ArrayList(it) })
            val localWallpapers = app.wallpaper.local.WallpapersLocalDataSource.getWallpapers()
            wallpapers?.syncWallpaperStates(localWallpapers)

            if (wallpapers.isNullOrEmpty()) return emptyList()
            val group = app.wallpaper.group.WallpaperGroup(item.title.orEmpty(), wallpapers.toMutableList())
            return listOf(MixResourceWrapperItem(viewType, style, spanSize, group).apply {
                sectionKey = item.key.orEmpty()
                sectionTitle = item.title
            })
        }
    }

    object WallpaperFreePromotion : MixResourceSealedType() {
        override val sourceType: Int = 0
        override val style: Int = 114
        override val viewType: Int = 25
        override val spanSize: Int = 6
        override val itemClass: Class<PageItem> = PageItem::class.java

        /**
         * Same steps as WallpaperDailyTop; only style 114 and viewType 25 differ.
         */
        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            val wallpapers = (item.items?.filterIsInstance<PageItem>()?.map { it.toWallpaper() }?.let { ArrayList(it) })
            val localWallpapers = app.wallpaper.local.WallpapersLocalDataSource.getWallpapers()
            wallpapers?.syncWallpaperStates(localWallpapers)

            if (wallpapers.isNullOrEmpty()) return emptyList()
            val group = app.wallpaper.group.WallpaperGroup(item.title.orEmpty(), wallpapers.toMutableList())
            return listOf(MixResourceWrapperItem(viewType, style, spanSize, group).apply {
                sectionKey = item.key.orEmpty()
                sectionTitle = item.title
            })
        }
    }

    object StickerList : MixResourceSealedType() {
        override val sourceType: Int = 10
        override val style: Int = 0
        override val viewType: Int = 17
        override val spanSize: Int = 1
        override val itemClass: Class<ResStickerItem> = ResStickerItem::class.java

        /**
         * One row per ResStickerItem with span 1, so each sticker takes one grid cell.
         */
        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            return (item.items
                ?.filterIsInstance<ResStickerItem>()
                ?.map { MixResourceWrapperItem(viewType, style, spanSize, it) })
                ?: emptyList()
        }
    }

    /**
     * BritenixCompact and BritenixList build rows the same way and accept the same class. Only style
     * and viewType tell them apart.
     */
    object BritenixCompact : MixResourceSealedType() {
        override val sourceType: Int = 8
        override val style: Int = 25
        override val viewType: Int = 18
        override val spanSize: Int = 1
        override val itemClass: Class<BritenixDataItem> = BritenixDataItem::class.java

        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            return (item.items
                ?.filterIsInstance<BritenixDataItem>()
                ?.map { MixResourceWrapperItem(viewType, style, spanSize, it) })
                ?: emptyList()
        }
    }

    object BritenixList : MixResourceSealedType() {
        override val sourceType: Int = 8
        override val style: Int = 27
        override val viewType: Int = 19
        override val spanSize: Int = 1
        override val itemClass: Class<BritenixDataItem> = BritenixDataItem::class.java

        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            return (item.items
                ?.filterIsInstance<BritenixDataItem>()
                ?.map { MixResourceWrapperItem(viewType, style, spanSize, it) })
                ?: emptyList()
        }
    }

    object WallpaperSection : MixResourceSealedType() {
        override val sourceType: Int = 0
        override val style: Int = 111
        override val viewType: Int = 21
        override val spanSize: Int = 6
        override val itemClass: Class<PageItem> = PageItem::class.java

        /**
         * Unlike the other grouped wallpaper types, this one skips the local state sync and hands
         * its ArrayList straight to AutoWallpaperVerticalGroup without copying it.
         */
        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            val wallpapers = (item.items
                ?.filterIsInstance<PageItem>()
                ?.map { it.toWallpaper() }
                ?.let { ArrayList(it) })

            if (wallpapers.isNullOrEmpty()) return emptyList()
            val group = AutoWallpaperVerticalGroup(item.title.orEmpty(), wallpapers)
            return listOf(MixResourceWrapperItem(viewType, style, spanSize, group).apply {
                sectionKey = item.key.orEmpty()
                sectionTitle = item.title
            })
        }
    }

    object ResourceWallpaperGroup : MixResourceSealedType() {
        override val sourceType: Int = 0
        override val style: Int = 41
        override val viewType: Int = 23
        override val spanSize: Int = 6
        override val itemClass: Class<ResourceWallpaperItem> = ResourceWallpaperItem::class.java

        /**
         * This is the only grouped type that returns a row even when the section holds nothing
         * usable: null or non-matching items give a group with an empty list.
         */
        override suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
            val wallpapers =
                item.items?.filterIsInstance<ResourceWallpaperItem>()
                    ?: emptyList()
            val group = ResourceWallpaperGroupItem(item.title.orEmpty(), wallpapers)
            return listOf(MixResourceWrapperItem(viewType, style, spanSize, group))
        }
    }

    /**
     * Default path: it keeps only items whose runtime class matches itemClass and wraps each one
     * as its own row; a null items list yields an empty result.
     */
    open suspend fun buildItems(item: MixResourceSectionItem): List<MixResourceWrapperItem> {
        val raw = item.items ?: return emptyList()
        return raw
            .filter { obj -> itemClass.isInstance(obj) }
            .map { obj -> MixResourceWrapperItem(viewType, style, spanSize, obj) }
    }

    companion object {
        /**
         * Order matters because find returns the first entry whose sourceType and style both
         * match.
         */
        val types = arrayListOf(
            ThemeList,
            WallpaperList,
            WallpaperVerticalGroup,
            WallpaperCarousel,
            WallpaperSection,
            StickerList,
            BritenixCompact,
            BritenixList,
            ResourceWallpaperGroup,
            WallpaperDailyTop,
            WallpaperFreePromotion
        )

        /**
         * Returns null for an unknown pair. For example, find(0, 48) gives WallpaperCarousel,
         * while find(0, 41) gives ResourceWallpaperGroup only when the device check below passes.
         */
        fun find(sourceType: Int, style: Int): MixResourceSealedType? {
            val target = types.find { it.sourceType == sourceType && it.style == style } ?: return null
            // Each nested object is a singleton, so == here compares against its one instance.
            if (target == ResourceWallpaperGroup) {
                // ResourceWallpaperGroup 仅在 Android 11 及以上、首选 ABI 为 arm64-v8a 的设备上启用
                val enabledAbi64 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    Build.SUPPORTED_ABIS.firstOrNull() == "arm64-v8a"
                // Only the first entry of SUPPORTED_ABIS is checked, so a device that lists
                // arm64-v8a later, or runs below API 30 (R), gets null as if the pair were
                // unknown.
                return if (enabledAbi64) target else null
            }
            return target
        }
    }
}

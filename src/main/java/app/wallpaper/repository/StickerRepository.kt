package app.wallpaper.repository

import app.jalvovio.DatasetRemoteDataSource
import clipboard.StickerManager
import com.bralerix.data.model.ResStickerItem
import com.bralerix.model.Sticker2
import com.bralerix.ui.list.StickerResViewItem

object StickerRepository {
    var lastSectionKey: String? = null

    suspend fun fetchStickerList(
        offset: Int
    ): List<ResStickerItem> {
        try {
            // The section key is reloaded for the first page or when it is not known yet
            if (lastSectionKey.isNullOrEmpty() || offset <= 0) {
                lastSectionKey =
                    DatasetRemoteDataSource.getStickerCategory("sticker_main").firstOrNull()?.key
            }
        } catch (_: Exception) {
            return mutableListOf()
        }
        return try {
            DatasetRemoteDataSource.getStickerList(
                lastSectionKey ?: return listOf(), offset, 20
            )
        } catch (_: Exception) {
            return mutableListOf()
        }
    }

    /** The stickers sent last (the keyboard's recent page). */
    fun getRecentStickers(): List<Sticker2> = StickerManager.getInstance().recentStickers

    /** The keyboard's top sticker row: the first section of the top packs; none when the request fails. */
    fun getTopStickers(): List<StickerResViewItem> = try {
        val data = DatasetRemoteDataSource.getWallpaperService().fetchTopStickers(0, 40).execute().body()?.data
        DatasetRemoteDataSource.mapStickerItems(data?.sections?.firstOrNull()?.items)
    } catch (e: Exception) {
        emptyList()
    }
}

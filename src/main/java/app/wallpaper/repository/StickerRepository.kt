package app.wallpaper.repository

import app.jalvovio.DatasetRemoteDataSource
import com.bralerix.data.model.ResStickerItem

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
}

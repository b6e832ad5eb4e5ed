package app.jalvovio

import app.wallpaper.repository.ResourceApi
import app.wallpaper.repository.SoundApi
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.ResStickerSection
import com.bralerix.data.model.common.Category
import com.bralerix.data.model.dataset.PageDataset
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.dataset.ResourceThemeItem
import com.bralerix.data.model.dataset.ResourceWallpaperData
import com.bralerix.data.model.pack.RalveTraData
import com.bralerix.request.RequestManager
import com.bralerix.ui.britenix.data.BritenixDataItem
import com.bralerix.ui.britenix.data.BritenixSectionData
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.zallerio.model.ZalleRioData
import com.google.gson.JsonObject
import com.quaberia.diy.theme.res.model.DiyResourceApiData
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound

/**
 * The content catalog at [RequestManager.BASE_URL], over [ResourceApi] and [SoundApi] with the
 * shared signed client. Each call catches its own failure and gives null or an empty result, so
 * the screens show their own empty and error states.
 */
object DatasetRemoteDataSource {

    private val api: ResourceApi by lazy { RequestManager.getInstance().retrofit.create(ResourceApi::class.java) }

    private val soundApi: SoundApi by lazy { RequestManager.getInstance().retrofit.create(SoundApi::class.java) }

    fun getWallpaperService(): ResourceApi = api

    private suspend fun <T> call(block: suspend ResourceApi.() -> T?): T? = try {
        api.block()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** One page of the themes of a category. */
    suspend fun getKeyboardSectionData(sectionKey: String, offset: Int, size: Int): List<PageItem> =
        call { fetchThemeCategory(sectionKey, offset, size).data }?.sections?.firstOrNull()?.items.orEmpty()

    /** The categories of a theme page, each with its first themes. */
    suspend fun getKeyboardPageData(dataSet: String): List<PageSectionItem> =
        call { fetchThemePage(dataSet).data }?.sections.orEmpty()

    suspend fun getThemeResource(key: String): ResourceThemeItem? =
        call { fetchThemeResource(key).data }?.item

    suspend fun getPageData(dataType: String, dataSet: String): PageDataset? =
        call { fetchDataPage(dataType, dataSet).data }

    suspend fun getCategories(dataType: String, dataSet: String): List<Category> =
        getPageData(dataType, dataSet)?.sections?.map { Category.from(it) }.orEmpty()

    suspend fun getStickerCategory(dataSet: String): List<ResStickerSection> =
        call { fetchStickerPage(dataSet).data }?.sections.orEmpty()

    suspend fun getStickerList(sectionKey: String, offset: Int, size: Int): List<ResStickerItem> =
        call { fetchStickerCategory(sectionKey, offset, size).data }?.sections?.firstOrNull()?.items.orEmpty()

    /** The keyboard's top sticker row: each pack as a not-yet-added sticker entry. */
    fun mapStickerItems(items: List<ResStickerItem>?): List<StickerResViewItem> =
        items?.map { StickerResViewItem(it, false) }.orEmpty()

    /** The sections of a DIY page (buttons, sounds, backgrounds). */
    suspend fun getDiyResource(dataSet: String): DiyResourceApiData =
        call { fetchDiyPage(dataSet, 0, 100).data } ?: DiyResourceApiData.EMPTY

    /** One page of a DIY category. */
    suspend fun getDiyList(sectionKey: String, offset: Int = 0, limit: Int = 100): DiyResourceApiData =
        call { fetchDiyCategory(sectionKey, offset, limit).data } ?: DiyResourceApiData.EMPTY

    suspend fun getZalleRioData(sectionKey: String, offset: Int, size: Int): ZalleRioData? =
        call { fetchZalleRioCategory(sectionKey, offset, size).data }

    suspend fun getRalveTraData(sectionKey: String, offset: Int, size: Int): RalveTraData =
        call { fetchPackCategory(sectionKey, offset, size).data } ?: RalveTraData.EMPTY

    suspend fun getBritenixResourceData(key: String): BritenixDataItem? =
        call { fetchBritenixResource(key).data }?.item

    suspend fun getBritenixSectionData(sectionKey: String, offset: Int, size: Int): BritenixSectionData? =
        call { fetchBritenixCategory(sectionKey, offset, size).data }

    suspend fun getWallpaperPageData(dataSet: String, offset: Int, size: Int): PageDataset? =
        call { fetchWallpapers(dataSet, offset, size).data }

    suspend fun getWallpaperSectionData(sectionKey: String, offset: Int, size: Int): PageDataset? =
        call { fetchNewWallpaperCategory(sectionKey, offset, size).data }

    suspend fun getWallpaperDetail(key: String): ResourceWallpaperData? =
        call { fetchWallpaperDetail(key).data }

    suspend fun getWallpaperResource(key: String): ResourceWallpaperData? =
        call { fetchWallpaperResource(key).data }

    /** A mixed page as JSON text, for MixResourceDeserializer. */
    suspend fun getMixResource(dataSet: String, offset: Int, size: Int): String? =
        call { fetchPageTitles(dataSet, offset, size).data }?.toString()

    suspend fun fetchSound(): Sound? = try {
        soundApi.fetchTapSounds().data
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Sends a user's report on a resource; true when the server took it. */
    suspend fun reportContent(content: String, resourceType: String, resourceKey: String, resourceContent: String): Boolean {
        val body = JsonObject().apply {
            addProperty("content", content)
            addProperty("resourceType", resourceType)
            addProperty("resourceKey", resourceKey)
            addProperty("resourceContent", resourceContent)
        }
        return call { saveFeedbackRecord(body) }?.hasSuccessful() == true
    }
}

package app.wallpaper.repository

import app.jalvovio.DatasetRemoteDataSource
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.dataset.ResourceThemeItem
import com.bralerix.data.model.keyboard.WrapperTheme
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme

/**
 * Keyboard themes from the content catalog: a theme's detail, the theme lists of the detail,
 * redeem and keyboard "new theme" screens, and the theme packs shown as a home tab.
 */
object ThemeRepository {
    private const val RELATED_THEMES = "kbtheme_hot"
    private const val NEW_THEMES = "kbtheme_new"
    private const val THEME_PACKS = "pack_main"

    /** A theme with its lock; null when the server has no such theme or cannot be reached. */
    suspend fun fetchTheme(key: String): WrapperTheme? {
        val item = DatasetRemoteDataSource.getThemeResource(key) ?: return null
        return WrapperTheme(item.toTheme(), item.lock)
    }

    /** The themes shown beside a theme's detail. */
    suspend fun getThemeList(): List<PageItem> =
        DatasetRemoteDataSource.getKeyboardSectionData(RELATED_THEMES, 0, 100)

    /** Themes of the "new" category from [offset]. */
    suspend fun getPage(offset: Int, size: Int): List<PageItem> =
        DatasetRemoteDataSource.getKeyboardSectionData(NEW_THEMES, offset, size)

    /** The theme pack categories; null when they cannot be loaded. */
    suspend fun fetchThemePacks(): List<PageSectionItem>? =
        DatasetRemoteDataSource.getPageData("pack", THEME_PACKS)?.sections

    private fun ResourceThemeItem.toTheme() = Theme().also {
        it.name = title
        it.key = key
        it.pkg_name = pkgName
        it.preview = themeContent?.imgPreview ?: thumbUrl
        it.icon = thumbUrl
        it.pushIcon = themeContent?.pushIcon
        it.android_raw_zip_url = themeContent?.androidRawZipUrl
        it.lock = lock
    }
}

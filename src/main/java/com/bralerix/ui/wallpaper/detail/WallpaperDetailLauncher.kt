/*
 * Builds the Intent that opens a wallpaper detail screen, choosing the target activity from a
 * remote config string. When "wallpaper_page_type" is exactly "1", only the selected wallpaper and
 * the page name go to WallpaperDetailActivity3. Otherwise the whole list, the selection, the page
 * name and the entry source go to WallpaperDetailNewActivity under its companion keys.
 */
package com.bralerix.ui.wallpaper.detail

import android.content.Context
import android.content.Intent
import remoteconfig.RemoteConfigHelper
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity.Companion.KEY_ENTRY_FROM
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity.Companion.KEY_PAGE_NAME
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity.Companion.KEY_SELECT_WALLPAPER
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity.Companion.KEY_SELECT_WALLPAPER_ARRAY
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import app.util3.putPageName

object WallpaperDetailLauncher {

    private const val WALLPAPER_PAGE_TYPE = "wallpaper_page_type"

    fun createIntent(
        context: Context,
        wallpaperList: ArrayList<Wallpaper>,
        wallpaper: Wallpaper,
        pageName: String?,
        entryFrom: Int?
    ): Intent {
        // Any value other than exactly "1" selects WallpaperDetailNewActivity.
        return if (RemoteConfigHelper.getString2(WALLPAPER_PAGE_TYPE) == "1") {
            Intent(context, WallpaperDetailActivity3::class.java).apply {
                putExtra(KEY_SELECT_WALLPAPER, wallpaper)
                // A null pageName becomes an empty string here, while the other branch passes null
                // through unchanged.
                putPageName(pageName ?: "")
            }
        } else {
            Intent(context, WallpaperDetailNewActivity::class.java).apply {
                // The receiving activity finds the selected wallpaper's page by looking it up in
                // this list with indexOf.
                putParcelableArrayListExtra(KEY_SELECT_WALLPAPER_ARRAY, wallpaperList)
                putExtra(KEY_SELECT_WALLPAPER, wallpaper)
                putExtra(KEY_PAGE_NAME, pageName)
                putExtra(KEY_ENTRY_FROM, entryFrom)
            }
        }
    }

}

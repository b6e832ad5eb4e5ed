/*
 * Builds the wallpaper home tab list: it runs the remote-config MOT lookup and the home section
 * request in parallel, then turns the sections into categories. It inserts the extra tabs in a
 * fixed order and publishes the result through the view model's LiveData. loadState goes LOADING,
 * then ERROR or COMPLETE, and categories is written only on the success path.
 */
package wallpaper

import android.os.Build
import appcontext.AppContextHolder
import app.ui.holder2.LoadState
import app.wallpaper.repository.WallpaperRepository
import com.ikeyboard.theme.pink.rgb.heart.R
import com.garnera.wallpaper.model.MotABItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.wallpaper.WallpaperCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import remote.ParseMotItemCoroutine
import remoteconfig.RemoteConfigHelper

class FetchCategoriesCoroutine(private val viewModel: WallpaperHomeViewModel) {

    /*
     * #1. Load the MotABItem and the home page sections concurrently.
     * #2. Map each PageSectionItem to a WallpaperCategory.
     * #3. Add the puzzle category.
     * #4. Add the hot mix category when the mix resource plan is "1".
     * #5. Add the MOT category, if it should be shown.
     * #6. Publish the categories and the load state.
     */
    suspend fun fetchCategories(scope: CoroutineScope) {
        viewModel.loadState.value = LoadState.LOADING
        // Both async blocks start before either await, so the config parse and the repository call
        // overlap; an empty config string skips parsing and yields MotABItem.empty().
        val motItem = scope.async {
            val value = RemoteConfigHelper.getString("wallpaper_asmr_wallpaper")
            if (value.isEmpty()) {
                MotABItem.empty()
            } else {
                withContext(Dispatchers.IO) {
                    ParseMotItemCoroutine.parse(value)
                }
            }
        }
        val deferCategories  = scope.async {
            WallpaperRepository.getHomeWallpaperCategories()
        }
        val item = motItem.await()
        val sections: List<PageSectionItem> = deferCategories.await()
        // An empty section list yields ERROR and leaves categories untouched, so observers keep
        // any earlier list.
        viewModel.loadState.value = (if (sections.isEmpty()) {
            LoadState.ERROR
        } else {
            // Sections whose layout equals autoLayoutType get type auto_wallpaper; null keys and
            // titles become empty strings.
            val wallpaperSections = sections.map { section ->
                if (section.layout == viewModel.autoLayoutType) {
                    WallpaperCategory(section.key ?: "", section.title ?: "", "auto_wallpaper")
                } else {
                    WallpaperCategory(section.key ?: "", section.title ?: "")
                }
            }
            val cs = wallpaperSections.toMutableList()
            val context = AppContextHolder.getInstance().getContext()
            // The DIY tab goes third, or after a lone section: sections A, B, C become A, B, DIY,
            // C, and just A becomes A, DIY.
            val puzzleIndex = fun(): Int {
                return when (cs.size) {
                    0 -> 0
                    1 -> 1
                    else -> 2
                }
            }()
            // Add the puzzle section
            cs.add(
                puzzleIndex,
                WallpaperCategory(
                    "puzzle_wallpaper",
                    context.getString(R.string.diy),
                    "puzzle_wallpaper"
                )
            )

            // Inserting at 0 shifts every tab right, so the DIY tab then sits one place later.
            if (RemoteConfigHelper.getString("mix_resource_plan") == "1") {
                cs.add(
                    0,
                    WallpaperCategory(
                        "wallpaper_auto",
                        context.getString(R.string.hot),
                        "mix_wallpaper"
                    )
                )
            }

            // Add MOT WallpaperCategory by RemoteConfig on.
            val is64 = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Below Android R the MOT tab is never added; from R on, it is added only when the
                // first supported ABI is arm64-v8a.
                false
            } else {
                Build.SUPPORTED_ABIS.firstOrNull() == "arm64-v8a"
            }
            if (is64 && item.isABOpen()) {
                // add mot wallpaper tab to position 1
                val position = if (cs.size >= 1) {
                    1
                } else {
                    0
                }
                val title = if (item.title.isNullOrEmpty()) {
                    context.getString(R.string.mot_wallpaper_tab_name)
                } else {
                    item.title
                }
                val motTab = WallpaperCategory("mot_wallpaper_tab", title, "unity_wallpaper")
                cs.add(position, motTab)
            }
            // categories is set before COMPLETE, the if-expression's result, is assigned to
            // loadState, so an observer reacting to COMPLETE already finds the new list.
            viewModel.categories.value = cs
            LoadState.COMPLETE
        })
    }

}

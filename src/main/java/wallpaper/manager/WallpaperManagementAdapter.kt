/*
 * Handles delete and preview taps for wallpapers in the grouped management list, using the host
 * fragment's view model as the list's source. A delete first removes the wallpaper from the view
 * model's list and updates the empty flag, so the UI changes before any stored data is touched. It
 * then picks a deletion routine from the pack flag, the type or the content. A preview picks a
 * destination screen from the type and starts it from the fragment.
 */
package wallpaper.manager

import androidx.lifecycle.viewModelScope
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.garnera.wallpaper.model.toMotWallpaperItem
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.WallpaperDetailLauncher
import kotlinx.coroutines.launch
import app.wallpaper.local.DeleteWallpaperJob
import app.wallpaper.mot.Mot3DRepository
import app.util3.ActivityLauncher
import remoteconfig.AppCoroutineScope

class WallpaperManagementAdapter(
    categories: Array<String>,
    expandableItemManager: RecyclerViewExpandableItemManager,
    private val fragment: WallpaperManagementFragment
) : WallpaperManagerAdapter(categories, expandableItemManager) {

    /**
     * Branch order matters: isPack is tested first, so a pack whose type is 7 or 16 still goes to
     * the pack step.
     */
    override fun onWallpaperDeleteClick(wallpaper: Wallpaper) {
        val viewModel = fragment.viewModel
        // With no list loaded yet, nothing is removed and no deletion runs.
        val currentList = viewModel.mutableWallpapers.value ?: return
        val newList = ArrayList(currentList).apply {
            // SameWallpaperPredicate decides which entries count as this wallpaper, and removeAll
            // drops every match, not just the first.
            removeAll(SameWallpaperPredicate(wallpaper))
        }
        viewModel.mutableWallpapers.value = newList
        viewModel.mutableEmpty.value = newList.isEmpty()
        if (wallpaper.isPack) {
            viewModel.viewModelScope.launch {
                DeleteWallpaperStep(wallpaper)()
            }
        } else if (wallpaper.type == 7 || wallpaper.content.isAuto()) {
            viewModel.viewModelScope.launch {
                DeleteWallpaperCleanupStep(wallpaper)()
            }
        } else if (wallpaper.type == 16) {
            viewModel.viewModelScope.launch {
                DeleteWallpaperMotStep(wallpaper)()
            }
        } else {
            // This is launched outside viewModelScope, so the cancellation viewModelScope applies
            // when the view model is cleared does not reach it.
            AppCoroutineScope.launch {
                DeleteWallpaperJob(wallpaper)()
            }
        }
    }

    override fun onWallpaperPreviewClick(wallpaper: Wallpaper) {
        val hostActivity = fragment.requireActivity()
        if (wallpaper.type == 7) {
            AutoWallpaperDetailActivity.start(
                hostActivity,
                wallpaper,
                "mine_page_wallpaper"
            )
        } else if (wallpaper.type == 16) {
            // A null conversion result means no screen is opened.
            wallpaper.toMotWallpaperItem()?.let { item ->
                val intent = Mot3DRepository.createPreviewIntent(
                    hostActivity,
                    item,
                    "mine_page_wallpaper"
                )
                ActivityLauncher.start(fragment, intent)
            }
        } else {
            // Type 7 items are left out of the list given to the detail screen, which also
            // receives the tapped wallpaper. For example, [A, type 7 B, C] gives [A, C].
            val wallpapers = fragment.viewModel.wallpapers.value
                .orEmpty()
                .filter { it.wallpaper.type != 7 }
                .mapTo(ArrayList(), { it.wallpaper })
            val intent = WallpaperDetailLauncher.createIntent(
                hostActivity,
                wallpapers,
                wallpaper,
                "mine_page_wallpaper",
                3
            )
            fragment.startActivity(intent)
        }
    }
}

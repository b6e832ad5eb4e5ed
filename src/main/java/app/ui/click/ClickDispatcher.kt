/*
 * One click listener shared by several screens; kind decides which type target is cast to and what
 * the click does. Kind 0 handles the unlock selection start button, and kinds 1, 5 and 6 open
 * MainActivity with tab arguments. Kind 2 forwards to the detail activity and 3 dismisses the
 * bottom setup dialog. Every other kind, 4 included, finishes SimilarAppsActivity. A target that
 * does not match its kind fails at the cast.
 */
package app.ui.click

import app.talleto.TextArtFragment
import app.talleto.BritenixManagementFragment
import androidx.fragment.app.Fragment
import android.view.View
import app.zallerio.ZalleRioManagementFragment
import app.dialog.general.GeneralDialogFragment
import app.setup.BottomSetUpDialog
import app.track.HomeListEntryType
import app.track.TrackReporter
import app.ui.binding.HorizontalListBinding2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.detail.StickerDetailActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.similar.SimilarAppsActivity
import com.bralerix.widget.ViewVisibilityUtils

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                val fragment = target as SelleDorUnlockFragment
                // A null item list drops the click silently, while an empty list shows the
                // selection tip.
                val items = fragment.viewModel.childItems.value ?: return
                val count = items.size
                if (count == 0) {
                    // binding!! assumes the fragment's view still exists when the click arrives.
                    ViewVisibilityUtils.show((fragment.binding!! as HorizontalListBinding2).llSelectTip)
                    return
                }
                TrackReporter.report(
                    "selledor",
                    "select_startclick",
                    fragment.viewModel.buildTrackSpec()
                )
                val selected = fragment.viewModel.selectedCount.value ?: 0
                val totalSelected = fragment.viewModel.unlockedCount.value ?: 0
                // Null counts are read as 0, so at least two selections are needed to go on.
                if (selected <= 1) {
                    ViewVisibilityUtils.show((fragment.binding!! as HorizontalListBinding2).llSelectTip)
                    return
                }
                // If some items are still locked, a tips dialog asks first and nothing is dismissed
                // yet.
                if (totalSelected < count) {
                    // Only the negative button runs DismissUnlockAction; the positive button gets
                    // AlwaysTrueFunction. For example, 5 items with 3 unlocked shows this dialog.
                    GeneralDialogFragment.builder
                        .setTitleText(fragment.getString(R.string.wallpaper_auto_tip_pop_title))
                        .setContent(fragment.getString(R.string.wallpaper_auto_tip_pop_content))
                        .setNegativeText(fragment.getString(R.string.wallpaper_auto_tip_pop_negative))
                        .setNegativeClick(DismissUnlockAction(fragment))
                        .setPositiveText(fragment.getString(R.string.wallpaper_auto_tip_pop_positive))
                        .setPositiveColor(R.color.font_create_positive_text_color)
                        .setPositiveClick(AlwaysTrueFunction)
                        .build().show(fragment.childFragmentManager, "tips")
                } else {
                    // The same as the start button: the selection is applied and the fragment
                    // closes.
                    DismissUnlockAction(fragment).invoke()
                }
            }
            1 -> {
                val fragment = target as ZalleRioManagementFragment
                // An already loaded adapter ignores the click; a null adapter does not, and the
                // click goes on.
                if (fragment.adapter?.loaded == true) {
                    return
                }
                val activity = fragment.activity ?: return
                // Same arguments that openStoreTab would build with childTab 1.
                val intent = MainActivity.create(activity, 2, 1)
                intent.putExtra("extra_home_list_entry_type", HomeListEntryType.JUMP_MINE)
                activity.startActivity(intent)
            }
            2 -> {
                (target as StickerDetailActivity).onViewClick(view)
            }
            3 -> {
                (target as BottomSetUpDialog).dismiss()
            }
            5 -> openStoreTab(target as BritenixManagementFragment, 3)
            6 -> openStoreTab(target as TextArtFragment, 2)
            else -> {
                (target as SimilarAppsActivity).finish()
            }
        }
    }

    /**
     * "Find more" on an empty list of the Mine tab opens the store tab with the list's own page.
     * A detached fragment drops the click.
     */
    private fun openStoreTab(fragment: Fragment, childTab: Int) {
        // Returns early when the fragment is detached, so no intent is built.
        val activity = fragment.activity ?: return
        val intent = MainActivity.create(activity, 2, childTab)
        intent.putExtra("extra_home_list_entry_type", HomeListEntryType.JUMP_MINE)
        activity.startActivity(intent)
    }

}

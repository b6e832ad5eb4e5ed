/*
 * Routes a click to one of several screens, chosen by the integer type fixed at construction, and
 * casts target to the host class that type expects, so a mismatched pair throws ClassCastException
 * only when clicked. Type 0 runs the rewarded-ad unlock in the AI unlock sheet, 4 handles the
 * puzzle save button, and the rest close, dismiss or share from their host. The listener keeps no
 * state beyond its two constructor values and works only through members of the cast host.
 */
package ai.unlock

import ads2.BaseAd
import android.view.View
import app.ui.binding.DiyBgAiUnlockSheetBinding
import androidx.lifecycle.lifecycleScope
import zallerio.module.ZalleRioModule
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity
import com.bralerix.widget.ViewVisibilityUtils
import app.torrazo.track.TorraZoTracker
import kotlinx.coroutines.launch
import keyboard.menu.AppUtils
import action.ActionEvent
import app.product.DiyAiUnlockRwProduct
import app.redeem.RedeemDialogFragment
import galvedex.GalvedexRewardManager
import app.ui.util.ShareUtils
import app.track.TrackReporter

class MultiActionClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as AiUnlockDialogFragment

                val product = DiyAiUnlockRwProduct
                // When the reward product is ready, the ad is shown at once. Otherwise a loading
                // overlay appears, waitingForAd records that the click is still pending, and a
                // preload starts.
                if (product.isReady()) {
                    product.show(fragment.requireActivity())

                    // saveItem runs right after show is called, not after a reward result comes
                    // back.
                    fragment.viewModel.saveItem()
                } else {
                    (fragment.binding as DiyBgAiUnlockSheetBinding).progressLoading.progressText.setText(fragment.getString(R.string.loading))

                    ViewVisibilityUtils.show((fragment.binding as DiyBgAiUnlockSheetBinding).progressLoading.root)

                    fragment.waitingForAd = true

                    BaseAd.preload(product, fragment.requireActivity())

                    if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                        val job = fragment.pendingJob
                        // At most one timeout coroutine runs: a new one starts only when none
                        // exists or the last one has finished, so repeated taps while loading do
                        // not stack timers. It runs in the fragment's lifecycleScope, so it is
                        // cancelled with that scope.
                        if (job == null || !job.isActive) {
                            fragment.pendingJob = fragment.lifecycleScope.launch { UnlockTimeoutCoroutine(fragment).execute() }
                        }
                    }
                }

                // The click is tracked on both paths, whether the ad was shown or is only loading.
                TorraZoTracker.trackAiUnlockClick(fragment.viewModel.selectedItem)
            }
            1 -> {
                // The cast only checks the target's type; nothing else is done with the module.
                target as ZalleRioModule
                AppUtils.dismiss(ActionEvent.BOARD_ZALLERIO)
            }
            2 -> {
                val dialog = target as RedeemDialogFragment

                // The loss-allowing dismiss still closes the dialog if its state has already been
                // saved.
                dialog.dismissAllowingStateLoss()
            }
            3 -> {
                val activity = target as BritenixDetailActivity
                ShareUtils.shareText(activity, activity.getString(R.string.theme_share_content))
            }
            4 -> {
                val activity = target as PuzzleWallpaperActivity

                // A saved result (its uri) means the page goes to the result view and is tracked as true.
                // Otherwise it unlocks or exports and is tracked as false.
                if (activity.viewModel.uriLiveDataView.value != null) {
                    activity.navigateToResult()
                    val spec = activity.viewModel.buildTrackSpec(true)
                    TrackReporter.report("puzzle_edit_page", "save_click", spec)
                } else {
                    // When the view model is not ready, the unlock-success view is shown instead
                    // of exporting the bitmap.
                    if (!activity.viewModel.ready) {
                        activity.showUnlockSuccess()
                    } else {
                        activity.exportWallpaperBitmap()
                    }
                    val spec = activity.viewModel.buildTrackSpec(false)
                    TrackReporter.report("puzzle_edit_page", "save_click", spec)
                }
            }

            else -> {
                // This branch takes every type other than 0 to 4.
                val activity = target as RecommendThemeActivity

                activity.finish()
            }
        }
    }
}

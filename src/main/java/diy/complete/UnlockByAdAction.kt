/*
 * Starts a rewarded-ad unlock for one item and reports the click. With an ad ready, it only calls
 * hasCachedAd. Otherwise it marks loading, enters the reward event, emits the item type as a
 * dialog event and may arm a timeout. Tracking runs in both cases, with the item type as the
 * unlock track type.
 */
package diy.complete

import app.diy.track.DiyUnlockRwEvent
import app.torrazo.track.TorraZoTracker
import app.torrazo.track.UnlockClickTracker
import app.util2.ConsumableEvent
import galvedex.GalvedexRewardManager
import androidx.lifecycle.lifecycleScope
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockByAdAction(
    private val activity: TorraZoCompleteActivity,
) : (DiyUnlockItem) -> Unit {
    override fun invoke(item: DiyUnlockItem) {
        val diyUnlockRwEvent = DiyUnlockRwEvent
        if (diyUnlockRwEvent.isReady()) {
            diyUnlockRwEvent.hasCachedAd(activity)
        } else {
            activity.sharedViewModel.loading = true
            diyUnlockRwEvent.enter(activity, null)
            activity.sharedViewModel.dialogEvent.value = ConsumableEvent(item.type)
            if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
                // Only one timeout runs at a time: an earlier active job is cancelled before a new
                // one is stored in saveJob.
                if (activity.saveJob?.isActive == true) {
                    activity.saveJob?.cancel(null)
                }
                // The job is launched in lifecycleScope, so the wait ends with the activity. If
                // loading is still true after 5000 ms, the unlock sheet is shown again, the ad
                // load is cancelled and dialog event -1 is sent.
                activity.saveJob = activity.lifecycleScope.launch {
                    delay(5000)
                    if (activity.sharedViewModel.loading) {
                        activity.sharedViewModel.loading = false
                        // The sheet reads the theme from the activity's shared view model.
                        val dialog = DiyUnlockDialogFragment.newInstance(0)
                        // If newInstance gives null, downloadDialog is cleared and nothing is
                        // shown.
                        activity.downloadDialog = dialog?.also {
                            it.showAllowingStateLoss(
                                activity.supportFragmentManager,
                                "UnlockDialog"
                            )
                        }
                        diyUnlockRwEvent.cancelLoad(activity)
                        activity.sharedViewModel.dialogEvent.value = ConsumableEvent(-1)
                    }
                }
            }
        }
        val unlockTrackType = item.type
        val clickSpec = TorraZoTracker.newBaseSpec()
        // The cost_cnt value is always 1 for an ad unlock.
        clickSpec.putExtra("unlock_list", "ad")
            .putExtra("cost_cnt", 1.toString())
            .putExtra("unlock_type", "ad")
        TorraZoTracker.fillCategoriesAndInvoke(
            clickSpec,
            activity.sharedViewModel.pendingKeys,
            UnlockClickTracker(clickSpec, unlockTrackType)
        )
    }
}

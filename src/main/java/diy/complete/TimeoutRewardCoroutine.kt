/*
 * Suspending task that waits the reward manager's timeout, then, if the network is up, opens the
 * reward page for the activity with tracking extras and clears its shared loading state.
 */
package diy.complete

import galvedex.GalvedexRewardManager
import app.diy.track.DiyUnlockRwEvent
import app.torrazo.track.TorraZoTracker
import app.tasks.NetworkUtil
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.delay
import appcontext.AppContextHolder

suspend fun timeoutRewardCoroutine(activity: TorraZoCompleteActivity) {
    delay(GalvedexRewardManager.getTimeoutMillis())
    // Without network it returns early and the loading state is left as it was.
    if (!NetworkUtil.isNetworkAvailable(AppContextHolder.get().context)) {
        return
    }
    GalvedexRewardManager.openRewardPage(activity,
        activity.resultLauncher, TrackSpec().apply {
            putExtra(
                "page_name",
                TorraZoTracker.pageName
            )
            putExtra("enter_type","reward_video_timeout")
            putExtra("oid", DiyUnlockRwEvent.oid)
        })
    activity.sharedViewModel.loading = false
    activity.sharedViewModel.resetLoading()
}

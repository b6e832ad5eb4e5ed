/*
 * Suspends for the reward timeout and then checks the network. If the network is up, it clears the
 * owner's pending unlock before opening the reward page through the owner's result launcher, then
 * notifies the view model. If the network is down, nothing changes. Cancelling the calling
 * coroutine during the delay ends run before any of this happens.
 */
package ai.unlock

import galvedex.GalvedexRewardManager
import com.bralerix.plugin.track.TrackSpec
import app.tasks.NetworkUtil
import appcontext.AppContextHolder
import app.torrazo.track.TorraZoTracker
import kotlinx.coroutines.delay
import app.product.DiyAiUnlockRwProduct

/// Waits for the reward timeout, then opens the reward page when the network is available.
class StartTimeoutGalvedexCoroutine(private val owner: AiUnlockAgainDialogFragment) {
    suspend fun run() {
        delay(GalvedexRewardManager.getTimeoutMillis())
        if (NetworkUtil.isNetworkAvailable(AppContextHolder.get().getContext())) {
            owner.pendingUnlock = false
            // requireActivity throws if the owner fragment is no longer attached when the delay
            // ends.
            GalvedexRewardManager.openRewardPage(
                owner.requireActivity(),
                owner.resultLauncher,
                TrackSpec().apply {
                    putExtra("page_name", TorraZoTracker.pageName)
                    putExtra("enter_type", "reward_video_timeout")
                    putExtra("oid", DiyAiUnlockRwProduct.oid)
                }
            )
            owner.viewModel.onRewardOpened()
        }
    }
}

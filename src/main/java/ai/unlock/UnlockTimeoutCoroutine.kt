/*
 * Waits out the reward timeout, then checks the network. If it is up, it stops the dialog's wait
 * for an ad, opens the reward page with timeout tracking extras and saves the view model's item.
 * If offline, it returns without changing anything.
 */
package ai.unlock

import appcontext.AppContextHolder
import app.torrazo.track.TorraZoTracker
import app.product.DiyAiUnlockRwProduct
import app.tasks.NetworkUtil
import galvedex.GalvedexRewardManager
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.delay

class UnlockTimeoutCoroutine(private val fragment: AiUnlockDialogFragment) {

    suspend fun execute() {
        // delay suspends cooperatively, so cancelling the coroutine during the wait skips every
        // step after it.
        delay(GalvedexRewardManager.getTimeoutMillis())
        if (NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
            fragment.waitingForAd = false
            GalvedexRewardManager.openRewardPage(
                fragment.requireActivity(), fragment.resultLauncher,
                TrackSpec().apply {
                    putExtra("page_name", TorraZoTracker.pageName)
                    putExtra("enter_type", "reward_video_timeout")
                    putExtra("oid", DiyAiUnlockRwProduct.oid)
                }
            )
            fragment.viewModel.saveItem()
        }
    }
}

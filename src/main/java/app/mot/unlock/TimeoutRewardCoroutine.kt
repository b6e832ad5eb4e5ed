/*
 * Waits the reward manager's timeout, then, only if the network is up, clears the view model's
 * unlocking flag and opens the reward page with tracking extras that mark a timeout entry.
 */
package app.mot.unlock

import app.torrazo.track.TorraZoTracker
import app.tasks.NetworkUtil
import appcontext.AppContextHolder
import galvedex.GalvedexRewardManager
import com.garnera.wallpaper.unlock.MotDetailActivity
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.delay
import wallpaper.state.UnlockRw

/**
 * 等待激励视频超时后，若网络可用则打开激励页面
 */
object TimeoutRewardCoroutine {
    suspend fun run(
        activity: MotDetailActivity,
    ) {
        // Cancelling the calling coroutine during this delay skips everything below.
        delay(GalvedexRewardManager.getTimeoutMillis())

        // With no network nothing changes, and isUnlocking keeps its current value.
        if (NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
            activity.viewModel.isUnlocking = false
            val trackSpec = TrackSpec().apply {
                this.putExtra("page_name", TorraZoTracker.source)
                this.putExtra("enter_type", "reward_video_timeout")
                this.putExtra("oid", UnlockRw.oid)
            }
            GalvedexRewardManager.openRewardPage(
                activity,
                activity.resultLauncher,
                trackSpec
            )
        }
    }
}

/*
 * Waits for the reward manager's timeout and then, only if the network is available, clears
 * waitingForAd and opens the reward page through the activity's resultLauncher. The page is tagged
 * with the page name, the enter type reward_video_timeout and UnlockRw.oid. If the coroutine is
 * cancelled during the delay, none of this runs.
 */
package app.selledor.local

import appcontext.AppContextHolder
import galvedex.GalvedexRewardManager
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.delay
import wallpaper.state.UnlockRw
import app.tasks.NetworkUtil
import app.util3.getPageName

suspend fun AutoWallpaperDetailActivity.rewardVideoTimeout() {
    val timeout = GalvedexRewardManager.getTimeoutMillis()
    delay(timeout)
    if (NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
        waitingForAd = false
        val intent = intent
        val trackSpec = TrackSpec().apply {
            putExtra("page_name", intent.getPageName("") ?: "")
            putExtra("enter_type", "reward_video_timeout")
            putExtra("oid", UnlockRw.oid)
        }
        GalvedexRewardManager.openRewardPage(this, resultLauncher, trackSpec)
    }
}

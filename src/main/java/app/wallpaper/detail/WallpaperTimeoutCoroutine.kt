/*
 * Waits for the reward manager's timeout. Then, only if the network is available, it opens the
 * reward page with tracking extras, clears the started flag and sets the unlock result to false.
 */
package app.wallpaper.detail

import wallpaper.state.UnlockRw
import appcontext.AppContextHolder
import galvedex.GalvedexRewardManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import kotlinx.coroutines.delay
import app.tasks.NetworkUtil
import app.torrazo.track.TorraZoTracker

suspend fun WallpaperTimeoutCoroutine(activity: WallpaperDetailActivity3) {
    delay(GalvedexRewardManager.getTimeoutMillis())
    val context = AppContextHolder.instance.context
    // Without network nothing happens after the delay, and the detail and unlock state stay
    // unchanged.
    if (NetworkUtil.isNetworkAvailable(context)) {
        val spec = TrackSpec().apply {
            putExtra("page_name", TorraZoTracker.source)
            putExtra("enter_type", "reward_video_timeout")
            putExtra("oid", UnlockRw.oid)
        }
        GalvedexRewardManager.openRewardPage(
            activity,
            activity.resultLauncher,
            spec
        )
        activity.detailViewModel.started = false
        activity.unlockViewModel.setResult(false)
    }
}

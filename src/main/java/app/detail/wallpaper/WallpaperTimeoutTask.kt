/*
 * Waits for the reward timeout from GalvedexRewardManager and then, only if the network is
 * available, opens the reward page from the wallpaper detail activity. The tracking data marks the
 * entry as a reward video timeout and carries the page name and the UnlockRw oid. It also clears
 * the view model's listening flag and hides the progress view. When offline, nothing changes after
 * the delay.
 */
package app.detail.wallpaper

import android.content.Intent
import app.tasks.NetworkUtil
import galvedex.GalvedexRewardManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.detail.WallpaperDetailActivity
import kotlinx.coroutines.delay
import appcontext.AppContextHolder
import wallpaper.state.UnlockRw

class WallpaperTimeoutTask(private val activity: WallpaperDetailActivity) {

    suspend fun run() {
        delay(GalvedexRewardManager.getTimeoutMillis())
        val networkStatus = NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().context)
        // The listening flag is cleared before the page opens.
        if (networkStatus) {
            activity.viewModel.listening = false
            val launcher = activity.launcher
            val trackSpec = TrackSpec()
            trackSpec.putExtra("page_name", activity.pageName)
            trackSpec.putExtra("enter_type", "reward_video_timeout")
            trackSpec.putExtra("oid", UnlockRw.oid)
            GalvedexRewardManager.openRewardPage(activity, launcher, trackSpec)

            activity.progressView.setVisible(false)

        }
    }
}

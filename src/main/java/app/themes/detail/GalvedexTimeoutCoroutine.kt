/*
 * After the reward manager's timeout passes, opens the reward page if the network is up. It also
 * clears the cost flag, tags the open as a timeout, and turns off the download post action.
 */
package app.themes.detail

import appcontext.AppContextHolder
import app.tasks.NetworkUtil
import galvedex.GalvedexRewardManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity
import kotlinx.coroutines.delay
import unlock.TmUnlockRw

suspend fun GalvedexTimeoutCoroutine(activity: ThemeDetailStyle2Activity) {
    val timeout = GalvedexRewardManager.getTimeoutMillis()
    // The wait can be cancelled, and cancelling it skips everything below.
    delay(timeout)
    val isNetworkAvailable = NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().getContext())
    // With no network nothing happens and the view models stay as they were.
    if (isNetworkAvailable) {
        activity.detailViewModel.costCounted = false
        GalvedexRewardManager.openRewardPage(
            activity,
            activity.activityResultLauncher,
            TrackSpec().apply {
                putExtra("page_name", activity.detailViewModel.source)
                putExtra("enter_type", "reward_video_timeout")
                putExtra("oid", TmUnlockRw.oid)
            }
        )
        activity.downloadViewModel.postActionEnabled(false)
    }
}

/*
 * After waiting the reward manager's timeout, and only if the network is available, clears the
 * downloading flag, opens the reward page with tracking extras and resets the activity's unlock
 * state.
 */
package theme.pack.detail

import app.elbevo.SuperUnlockRw
import app.tasks.NetworkUtil
import appcontext.AppContextHolder
import galvedex.GalvedexRewardManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import kotlinx.coroutines.delay

// Opens the reward page after the timeout elapses, provided the network is available.
suspend fun awaitRewardTimeout(detailActivity: RalveTraDetailActivity) {
	val timeout = GalvedexRewardManager.getTimeoutMillis()
	delay(timeout)
	val context = AppContextHolder.getInstance().getContext()
	// With no network, the function returns early and leaves the downloading flag and unlock state
	// unchanged.
	if (!NetworkUtil.isNetworkAvailable(context)) {
		return
	}
	detailActivity.ralveTraViewModel.isDownloading = false
	GalvedexRewardManager.openRewardPage(
		detailActivity,
		detailActivity.resultLauncher,
		TrackSpec().apply {
			// A missing page_name extra is sent as an empty string.
			putExtra("page_name", detailActivity.intent.getStringExtra("page_name") ?: "")
			putExtra("enter_type", "reward_video_timeout")
			putExtra("oid", SuperUnlockRw.oid)
		}
	)
	detailActivity.resetUnlockStatus()
	// The unlock fragment is shown again only if it is already visible.
	if (detailActivity.unlockFragment.isVisible) {
		detailActivity.showUnlockFragment()
	}
}

/*
 * Waits for the reward timeout. If the network is available at that point, it opens the reward
 * page through the activity's download launcher with tracking extras and disables the popup's
 * action.
 */
package com.bralerix.ui.themes.detail

import appcontext.AppContextHolder
import galvedex.GalvedexRewardManager
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.delay
import app.tasks.NetworkUtil
import unlock.TmUnlockRw

internal suspend fun timeoutRewardCoroutine(activity: ThemeDetailActivity) {
    delay(GalvedexRewardManager.getTimeoutMillis())
    if (NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
        activity.adListener.adShown = false
        val galvedexLauncher = activity.downloadLauncher
        val spec = TrackSpec()
        // A missing page_name extra is tracked as an empty string, so the spec always has the key.
        val stringExtra = activity.intent.getStringExtra("page_name") ?: ""
        spec.putExtra("page_name", stringExtra)
        spec.putExtra("enter_type", "reward_video_timeout")
        spec.putExtra("oid", TmUnlockRw.oid)
        GalvedexRewardManager.openRewardPage(
            activity,
            galvedexLauncher,
            spec
        )

        // Runs only on the network branch. When offline, the action state is left as it was.
        activity.popupViewModel.postActionEnabled(false)
    }
}

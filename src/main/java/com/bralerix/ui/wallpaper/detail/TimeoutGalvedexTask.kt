/*
 * Waits for the reward-video timeout, then, only if the network is up, opens the Galvedex reward
 * page through the activity's result launcher with tracking extras and reports a false result to
 * the view model.
 */
package com.bralerix.ui.wallpaper.detail

import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.delay
import app.tasks.NetworkUtil
import galvedex.GalvedexRewardManager
import appcontext.AppContextHolder
import wallpaper.state.UnlockRw

/**
 * 激励视频加载超时后，在有网络时改为打开 Galvedex 激励页
 */
internal suspend fun WallpaperDetailNewActivity.timeoutGalvedexTask() {
    // delay suspends cancellably, so cancelling the coroutine before the timeout skips everything
    // below.
    delay(GalvedexRewardManager.getTimeoutMillis())
    // 无网络时不处理
    if (!NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().context)) {
        return
    }
    // Ad callbacks are switched off before the Galvedex page takes over.
    adListener.enabled = false
    val trackSpec = TrackSpec()
    trackSpec.putExtra("page_name", this@timeoutGalvedexTask.sourceName)
    trackSpec.putExtra("enter_type", "reward_video_timeout")
    trackSpec.putExtra("oid", UnlockRw.oid)
    GalvedexRewardManager.openRewardPage(this@timeoutGalvedexTask, activityResultLauncher, trackSpec)
    // The false result is set right after the Galvedex page is requested, whatever that page later
    // returns.
    wallpaperViewModel.setResult(false)
}

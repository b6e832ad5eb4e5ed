package app.sticker.preview

import app.state.UnlockRwState
import app.tasks.NetworkUtil
import galvedex.GalvedexRewardManager
import kotlinx.coroutines.delay

/**
 * When the reward video has not come within the timeout, opens the reward page instead, if the
 * network is up; cancelling the caller's scope during the wait skips it.
 */
internal suspend fun stickerTimeoutCoroutine(fragment: StickerPreviewFragment) {
    delay(GalvedexRewardManager.getTimeoutMillis())
    val activity = fragment.activity ?: return
    if (NetworkUtil.isNetworkAvailable(activity)) {
        val viewModel = fragment.stickerViewModel
        val trackSpec = viewModel.buildTrackSpec(viewModel.intent, false).apply {
            putExtra("enter_type", "reward_video_timeout")
            putExtra("oid", UnlockRwState.oid)
        }
        GalvedexRewardManager.openRewardPage(activity, fragment.resultLauncher, trackSpec)
    }
}

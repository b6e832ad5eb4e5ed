/*
 * Holds the state of one rewarded-video flow: a listener, page name, order id, result launcher and
 * timeout job, which callers set and clear. Building an instance starts a reward-config fetch in
 * the background without waiting for it.
 */
package com.bralerix.ui.entry.galvedex

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import galvedex.GalvedexRewardManager

import com.bralerix.plugin.track.TrackSpec

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import remoteconfig.AppCoroutineScope

class GalvedexReward {

    var listener: RewardListener? = null

    var pageName: String = ""
    var orderId: String = ""

    var launcher: ActivityResultLauncher<Intent>? = null

    var timeoutJob: Job? = null

    init {
        AppCoroutineScope.launch {
            GalvedexRewardManager.fetchRewardConfig(false)
        }
    }

    /**
     * The spec is tagged as a reward-video timeout entry and carries the current page name and
     * order id.
     */
    fun createTrackSpec(): TrackSpec {
        val spec = TrackSpec()
        spec.pageName = pageName
        spec.putExtra("enter_type", "reward_video_timeout")
        spec.putExtra("oid", orderId)
        return spec
    }

    interface RewardListener {
        fun onRewardGranted()
        fun onRewardFailed()
        fun onTimeout()
    }
}

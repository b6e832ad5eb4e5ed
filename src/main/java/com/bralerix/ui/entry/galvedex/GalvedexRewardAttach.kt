package com.bralerix.ui.entry.galvedex

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import events.ActionCallback
import galvedex.GalvedexRewardManager
import kotlinx.coroutines.launch

/**
 * Joins a reward to the screen that waits for a rewarded ad: the page result comes back through
 * ActionCallback, the owner's end clears it, and when the reward timeout is on, StartTimeoutCoroutine
 * opens the Galvedex reward page once the ad has not loaded in time (a loaded ad cancels [GalvedexReward.timeoutJob]).
 * (A member of GalvedexReward once ActionCallback is in the build.)
 */
fun GalvedexReward.attach(activity: AppCompatActivity, oid: String, source: String, listener: GalvedexReward.RewardListener) {
    this.listener = listener
    orderId = oid
    pageName = source
    val callback = ActionCallback(this, activity)
    launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback.onActivityResult(it) }
    activity.lifecycle.addObserver(GalvedexRewardLifecycleObserver(this))
    if (GalvedexRewardManager.isRewardTimeoutEnabled()) {
        timeoutJob = activity.lifecycleScope.launch { StartTimeoutCoroutine(this@attach, activity).start() }
    }
}

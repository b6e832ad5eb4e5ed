/*
 * Only onDestroy acts: it cancels any pending timeout and drops the reward's listener and
 * launcher, so nothing calls back into a destroyed screen.
 */
package com.bralerix.ui.entry.galvedex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class GalvedexRewardLifecycleObserver(private val reward: GalvedexReward) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        reward.timeoutJob?.cancel()
        reward.listener = null
        reward.launcher = null
    }
}

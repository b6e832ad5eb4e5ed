package com.bralerix.ui.entry.galvedex

import android.content.Context

import app.tasks.NetworkUtil

import galvedex.GalvedexRewardManager

import appcontext.AppContextHolder

import kotlinx.coroutines.delay

class StartTimeoutCoroutine(private val reward: GalvedexReward, private val context: Context) {

    /**
     * Waits for the configured timeout, then, if the network is available,
     * notifies the listener and opens the Galvedex reward page.
     */
    suspend fun start() {
        // The job is cancellable during this delay, and the delay is read once, before waiting.
        delay(GalvedexRewardManager.getTimeoutMillis())
        // When offline after the wait, nothing follows: no onTimeout call and no page.
        if(NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance().context)) {
            reward.listener?.onTimeout()
            // launcher may already be null if the owner was destroyed.
            GalvedexRewardManager.openRewardPage(context, reward.launcher, reward.createTrackSpec())
        }
    }
}

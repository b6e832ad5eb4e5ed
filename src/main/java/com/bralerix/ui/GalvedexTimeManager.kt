/*
 * Runs a countdown in seconds on a web view binding. Each tick stores the milliseconds left and
 * refreshes tvCountDown. On finish it hides tvCountDown, shows llGalvedexFinish, posts true to
 * finished and sets the time left to zero. A lifecycle pause or setPaused(true) cancels the timer
 * but keeps remainingMillis, so a resume or setPaused(false) restarts from what is left.
 * claimReward succeeds once, and only while time remains.
 */
package com.bralerix.ui

import androidx.lifecycle.MutableLiveData
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.ui.binding.WebViewBinding

import com.android.billingclient.api.o0_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.ViewVisibilityUtils

class GalvedexTimeManager(private val mBinding: WebViewBinding) : LifecycleEventObserver {
    private val tag = "GalvedexTimeManager"
    private var totalMillis: Long = 0
    private var remainingMillis: Long = 0
    private var timer: Countdown? = null
    private var running: Boolean = false
    var requestCode = 0
        private set
    private val finishedData = MutableLiveData<Boolean>()
    val finished: MutableLiveData<Boolean> = finishedData
    private var paused = false
    private val tickInterval: Long = 1000
    private var rewardClaimed = false

    /**
     * ON_RESUME restarts only if setPaused has not paused the timer, so an explicit pause holds
     * even after the owner resumes.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                timer?.cancel()
                timer = null
                running = false
            }
            Lifecycle.Event.ON_RESUME -> if (!paused && !running && remainingMillis > 0) {
                startTimer(remainingMillis)
            }
            else -> Unit
        }
    }

    /**
     * 领取奖励
     *
     * @return 领取成功时返回true
     */
    fun claimReward(): Boolean {
        // 只允许领取一次
        return (0 < remainingMillis && !rewardClaimed).also { if (it) rewardClaimed = it }
    }

    /**
     * @param rewardTime  倒计时时间 (秒)
     */
    fun startCountdown(requestCode: Int, rewardTime: Int) {
        this.requestCode = requestCode
        // For example, rewardTime 30 gives 30000 ms. Zero or a negative value makes startTimer
        // start nothing.
        totalMillis = 1000 * rewardTime.toLong()
        if (o0_2.u) {
            Log.d(tag, "requestCode=$requestCode, rewardTime=$rewardTime")
        }
        startTimer(totalMillis)
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        if (paused) {
            timer?.cancel()
            timer = null
            running = false
        } else if (!running && remainingMillis > 0) {
            startTimer(remainingMillis)
        }
    }

    /**
     * Zero or negative durations leave the current timer and the running flag untouched.
     */
    private fun startTimer(millis: Long) {
        if (millis > 0) {
            // Cancels any held Countdown and builds a new one for this duration.
            timer?.cancel()
            timer = Countdown(millis, this, tickInterval)
            timer?.start()
            running = true
        }
    }

    private class Countdown(millis: Long,
                            private val manager: GalvedexTimeManager,
                            interval: Long) : CountDownTimer(millis, interval) {

        /**
         * Zeroing remainingMillis stops later resumes from restarting the timer and makes
         * claimReward return false.
         */
        override fun onFinish() {
            ViewVisibilityUtils.hide(manager.mBinding.tvCountDown)
            ViewVisibilityUtils.show(manager.mBinding.llGalvedexFinish)
            manager.finishedData.value = true
            manager.remainingMillis = 0
            manager.running = false
        }

        /**
         * l is the milliseconds left, and integer division floors it for display, so 29500 shows
         * as 29.
         */
        override fun onTick(l: Long) {
            manager.remainingMillis = l
            manager.mBinding.tvCountDown.text = manager.mBinding.tvCountDown.context
                    .getString(R.string.galvedex_count_down).format((l / 1000).toInt())
            if (manager.mBinding.tvCountDown.visibility == View.GONE) {
                ViewVisibilityUtils.show(manager.mBinding.tvCountDown)
            }
        }
    }
}

/*
 * Load strategy that waits up to delayMillis after reset for better ad units. reset starts the
 * wait and schedules onTimeout on the main thread. shouldLoad accepts once the wait has passed,
 * nothing is loading, or every loading unit has a lower priority number. A true result cancels the
 * pending timeout.
 */
package valtara.strategy

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.kk.valtara.config.AdUnit

class DelayedAdStrategy(private val delayMillis: Long) : AdLoadStrategy {
    /**
     * Changed only by reset. At 0, checkDelay holds as soon as elapsedRealtime reaches
     * delayMillis.
     */
    private var lastCheckTime: Long = 0L
    private val handler = Handler(Looper.getMainLooper())
    var onTimeout: (() -> Unit)? = null

    /**
     * Runs on the main looper delayMillis after reset unless shouldLoad returns true first or
     * reset posts it again.
     */
    private val timeoutRunnable = Runnable {
        onTimeout?.invoke()
    }

    override fun shouldLoad(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        // 是否达到最小等待时间
        val checkDelay = currentTime - lastCheckTime >= delayMillis
        // 已超时、没有加载中的广告，或加载中广告的优先级数值都小于已加载广告
        val check = (checkDelay || loadingAdUnits.isEmpty()) || loadingAdUnits.all { it.priority < loadedAdUnit.priority }
        // Example with delayMillis 3000, reset at 10000, check at 11500, loading priority 5,
        // loaded priority 3: 1500 < 3000, list not empty, 5 < 3 fails, so false and the timeout
        // stays queued.
        if (check) {
            handler.removeCallbacks(timeoutRunnable)
        }
        return check
    }

    override fun reset() {
        // Removing before posting keeps only one timeout queued per reset.
        lastCheckTime = SystemClock.elapsedRealtime()
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, delayMillis)
    }
}

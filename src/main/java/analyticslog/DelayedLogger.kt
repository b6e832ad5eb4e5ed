package analyticslog

import android.os.Bundle
import events.EventLogger
import events.EventReceiver
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Logs through [logger] and waits (at most [TIMEOUT_MS]) until analytics echoes an app-exception
 * event ("_ae") back, so that a crash is recorded before the process dies.
 */
class DelayedLogger(private val logger: EventLogger) : EventLogger, EventReceiver {
    private val lock = Any()
    private var latch: CountDownLatch? = null

    override fun logEvent(params: Bundle) {
        val waiting = CountDownLatch(1)
        synchronized(lock) {
            latch = waiting
            logger.logEvent(params)
        }
        waiting.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        synchronized(lock) { latch = null }
    }

    override fun onEvent(name: String, params: Bundle) {
        if (name == "_ae") {
            synchronized(lock) { latch }?.countDown()
        }
    }

    companion object {
        const val TIMEOUT_MS = 500L
    }
}

package tasks

/**
 * Counts down the pending parts of a task under [lock]: it completes when the count reaches 0,
 * or records a [failure] once it is finished.
 */
class CountDownTracker(@JvmField var pendingCount: Long, private val onComplete: () -> Unit) {
    @JvmField val lock = Any()
    @JvmField var finished = false
    @JvmField var failure: Exception? = null

    fun complete() {
        synchronized(lock) {
            if (finished) return
            finished = true
        }
        onComplete()
    }
}

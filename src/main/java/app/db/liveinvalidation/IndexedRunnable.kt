package app.db.liveinvalidation

/**
 * Kind 0: a table of a [ComputableLiveData] changed: marks it for a new computation and, while it is observed,
 * runs the refresh on its executor.
 */
class IndexedRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val liveData = target as ComputableLiveData<*>
        val active = liveData.hasActiveObservers()
        if (liveData.computed.compareAndSet(false, true) && active) {
            liveData.executor.execute(liveData.refreshRunnable)
        }
    }
}

package app.db.liveinvalidation

import java.util.Collections
import java.util.IdentityHashMap

/**
 * Tells observers which tables changed, and holds the tracking live data that are active (so they stay reachable
 * while observed).
 */
class InvalidationTracker {
    val liveDataSet: MutableSet<androidx.lifecycle.LiveData<*>> = Collections.newSetFromMap(IdentityHashMap())
    private val observers = ArrayList<AdRegistry.Observer>()

    fun addObserver(observer: AdRegistry.Observer) {
        synchronized(observers) { observers.add(observer) }
    }

    fun removeObserver(observer: AdRegistry.Observer) {
        synchronized(observers) { observers.removeAll { it === observer || (it as? ObserverWrapper)?.delegate === observer } }
    }

    /** Tells the observers that watch any of [tables] that they changed. */
    fun notifyTables(tables: Set<String>) {
        val current = synchronized(observers) { ArrayList(observers) }
        for (observer in current) {
            val hit = tables.filterTo(HashSet()) { it in observer.tableNames }
            if (hit.isNotEmpty()) observer.onTablesInvalidated(hit)
        }
    }

    /** Registers [delegate] through the tracker that owns it. */
    class ObserverWrapper(val tracker: InvalidationTracker, val delegate: AdRegistry.Observer) :
        AdRegistry.Observer(delegate.tableNames) {
        override fun onTablesInvalidated(tables: Set<String?>) = delegate.onTablesInvalidated(tables)
    }
}

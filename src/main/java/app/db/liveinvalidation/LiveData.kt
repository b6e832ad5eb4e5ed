package app.db.liveinvalidation

import androidx.room.InvalidationTracker

/**
 * The multi-instance invalidation client of a Room database, as the runnables of this package see
 * it: the tracker of this process's database and the observer it registered with that tracker, which
 * hears the tables that other processes change.
 */
class LiveData(@JvmField val tracker: InvalidationTracker, @JvmField val observer: InvalidationTracker.Observer)

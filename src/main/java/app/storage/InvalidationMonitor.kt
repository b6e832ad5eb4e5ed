package app.storage

/**
 * A database's table-change tracking, seen from the merged callbacks: once the database closes it
 * is reset (not initialized, no table observed, a sync needed), under [lock] then [tableTracker].
 */
class InvalidationMonitor(tableCount: Int) {
    @JvmField val lock = Any()
    @JvmField var initialized = false
    @JvmField val tableTracker = TableTracker(tableCount)

    /** Which tables have triggers installed, and whether they must be synced again. */
    class TableTracker(tableCount: Int) {
        @JvmField val observed = BooleanArray(tableCount)
        @JvmField var needsSync = false
    }
}

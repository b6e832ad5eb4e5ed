package app.db.liveinvalidation

import java.util.concurrent.Executor

/** A database as tracking live data use it: where queries and transactions run, and its invalidation tracker. */
open class SupportDatabase(
    private val queryExecutor: Executor,
    val internalTransactionExecutor: Executor,
    val invalidationTracker: InvalidationTracker = InvalidationTracker(),
) {
    fun getQueryExecutor(): Executor = queryExecutor
}

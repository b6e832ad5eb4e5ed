/*
 * Keeps a LiveData value produced by computeFunction and recomputed when the given tables are
 * invalidated. TableObserver takes invalidations from any thread and runs invalidationRunnable on
 * the main thread. onActive adds this object to the container's liveDataSet and starts
 * refreshRunnable on the chosen executor, and onInactive removes it. The atomic flags are state
 * those runnables can share, since each one is given this object.
 */
package app.db.liveinvalidation

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import app.tasks.ActionRunnable
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("RestrictedApi")
class ComputableLiveData<T>(
    internal val database: SupportDatabase,
    internal val container: InvalidationTracker,
    private val inTransaction: Boolean,
    internal val computeFunction: Callable<T>,
    tableNames: Array<String>
) : LiveData<T>() {
    internal val observer: TableObserver

    /**
     * Starts true, while computed and refreshing start false.
     */
    internal val invalid: AtomicBoolean = AtomicBoolean(true)

    internal val computed: AtomicBoolean = AtomicBoolean(false)

    internal val invalidationRunnable : IndexedRunnable = IndexedRunnable(this, 0)

    internal val refreshRunnable  : ActionRunnable = ActionRunnable(this, 2)

    internal val refreshing: AtomicBoolean = AtomicBoolean(false)

    /**
     * Read again on every access: the transaction executor when inTransaction is set, otherwise
     * the query executor.
     */
    val executor: Executor
        get() = if (inTransaction) database.internalTransactionExecutor else database.getQueryExecutor()

    class TableObserver(
        tableNames: Array<String>,
        internal val liveData: ComputableLiveData<*>
    ) : AdRegistry.Observer(tableNames) {

        // Ignores which tables changed. From any calling thread, the invalidation runnable ends up
        // running on the main thread, either directly or by posting.
        override fun onTablesInvalidated(tables: Set<String?>) {
            val arch = ArchTaskExecutor.getInstance()
            if (arch.isMainThread()) {
               liveData.invalidationRunnable.run()
            } else {
                arch.postToMainThread(liveData.invalidationRunnable)
            }
        }
    }

    init {
        observer = TableObserver(tableNames, this)
    }

    override fun onActive() {
        // Stays in the container's set only while active; onInactive takes it out.
        container.liveDataSet.add(this)
        executor.execute(refreshRunnable)
    }

    /** The refresh runnable posts the computed value from its executor's thread. */
    public override fun postValue(value: T) = super.postValue(value)

    override fun onInactive() {
        container.liveDataSet.remove(this)
    }

    companion object {
        const val DEFAULT_STATE : Int = 0
    }
}

/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result, rethrows its
 * exception, or throws CancellationException.
 */
package app.task2

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object TaskAwait {
    @JvmStatic
    suspend fun <T> await(task: Task<T>): T {
        // A finished task is handled without suspending, and an exception wins over cancellation,
        // as in TaskCompleteListener.
        if (task.isComplete) {
            val exception = task.exception
            if (exception != null) {
                throw exception
            }
            if (!task.isCanceled) {
                return task.result
            }
            throw CancellationException("Task $task was cancelled normally.")
        }
        // Through DirectExecutor, the continuation resumes on whichever thread completes the task.
        return suspendCancellableCoroutine<T> { cont ->
            @Suppress("UNCHECKED_CAST")
            task.addOnCompleteListener(DirectExecutor, TaskCompleteListener(cont as CancellableContinuation<Any?>))
        }
    }
}

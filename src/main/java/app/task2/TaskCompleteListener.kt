/*
 * Passes a Task's completion to a coroutine continuation: an exception resumes it as a failure,
 * cancellation cancels it, and otherwise it resumes with the task's result.
 */
package app.task2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class TaskCompleteListener<TResult>(val continuation: CancellableContinuation<Any?>) :
    OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        if (exception == null) {
            // Cancellation is checked only when no exception is set.
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }
}

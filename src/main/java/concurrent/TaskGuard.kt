package concurrent

/** Runs work for an executor; its error handler sees each exception the work throws. */
class TaskGuard {
    fun interface ErrorHandler {
        fun onError(error: Exception)
    }
}

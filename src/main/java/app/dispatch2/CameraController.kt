package app.dispatch2

/**
 * A camera device's opener, seen from the posted callbacks: a [RetryTask] opens it again while it
 * still waits to reopen (state 2). There is no camera here, so opening only moves to state 3.
 */
class CameraController {
    @JvmField var state = 0

    fun open(fromRetry: Boolean) {
        state = 3
    }

    /** A retry of a failed open, posted after a delay. */
    class RetryTask(@JvmField val controller: CameraController)
}

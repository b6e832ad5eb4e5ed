package app.compat

/** Posted right after a relaunch was asked: keeps the token the recreated activity had, for its lifecycle check. */
class TokenCheckRunnable(private val callbacks: RecreateHelper.LifecycleCheck, private val token: Any) : Runnable {
    override fun run() {
        callbacks.currentlyRecreatingActivity = token
    }
}

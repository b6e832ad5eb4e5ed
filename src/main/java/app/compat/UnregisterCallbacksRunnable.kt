package app.compat

import android.app.Application

/** Posted after a relaunch: removes the lifecycle check registered for it. */
class UnregisterCallbacksRunnable(
    private val application: Application,
    private val callbacks: Application.ActivityLifecycleCallbacks,
) : Runnable {
    override fun run() {
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}

/*
 * Lifecycle observer contract requiring start, stop and destroy callbacks, each given the
 * LifecycleOwner.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver

interface ActivityLifecycleListener: LifecycleObserver {
    fun onStart(owner: LifecycleOwner)
    fun onStop(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}

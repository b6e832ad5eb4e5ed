/*
 * Forwards the start, stop and destroy events of a lifecycle to an ActivityLifecycleListener,
 * passing the owner given at construction rather than the event source, and ignores every other
 * event.
 */
package com.bralerix.ui.banner.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.ActivityLifecycleListener

class BannerLifecycleAdapter(
    private val owner: LifecycleOwner,
    private val observer: ActivityLifecycleListener
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                observer.onStart(owner)
            }
            Lifecycle.Event.ON_STOP -> {
                observer.onStop(owner)
            }
            Lifecycle.Event.ON_DESTROY -> {
                observer.onDestroy(owner)
            }
            else -> Unit
        }
    }
}

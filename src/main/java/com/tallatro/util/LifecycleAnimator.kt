/*
 * Drives an Animator from lifecycle events: it starts on resume, pauses on pause and cancels on
 * destroy, and every other event is ignored. It takes effect only after it is added as an observer
 * to a lifecycle.
 */
package com.tallatro.util

import android.animation.Animator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleAnimator(val animator: Animator) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                animator.start()
            }

            Lifecycle.Event.ON_PAUSE -> {
                animator.pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                animator.cancel()
            }

            else -> {

            }
        }
    }
}

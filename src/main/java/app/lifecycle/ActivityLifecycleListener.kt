package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.m_2

/**
 * Implementers must supply all three callbacks, since none has a default body.
 */
interface ActivityLifecycleListener: m_2 {
    fun onStart(owner: LifecycleOwner)
    fun onStop(owner: LifecycleOwner)
    fun onDestroy(owner: LifecycleOwner)
}

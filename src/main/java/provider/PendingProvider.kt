package provider

import deferred.ComponentProvider
import deferred.DeferredProvider
import deferred.LazyComponent

/** A deferred component: handlers added before [set] run when it is set, later ones at once. */
class PendingProvider<T> : DeferredProvider<T> {
    private val handlers = ArrayList<LazyComponent.Handler>()
    private var provider: ComponentProvider? = null

    override fun whenAvailable(handler: LazyComponent.Handler) {
        val ready = synchronized(this) {
            provider ?: run { handlers.add(handler); null }
        }
        ready?.let { handler.onAvailable(it) }
    }

    fun set(provider: ComponentProvider) {
        val waiting = synchronized(this) {
            this.provider = provider
            ArrayList(handlers).also { handlers.clear() }
        }
        for (handler in waiting) {
            handler.onAvailable(provider)
        }
    }
}

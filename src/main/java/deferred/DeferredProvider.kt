package deferred

/** A component of type [T] that may become available later. */
interface DeferredProvider<T> {
    fun whenAvailable(handler: LazyComponent.Handler)
}

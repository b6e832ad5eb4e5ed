package deferred

/** A component that may become available later; its handlers run once it does. */
class LazyComponent {
    fun interface Handler {
        fun onAvailable(provider: ComponentProvider)
    }
}

/** Hands out an available component. */
fun interface ComponentProvider {
    fun get(): Any?
}

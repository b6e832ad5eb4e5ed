package lifecycle

/**
 * Lifecycle that represent for a component.
 */
interface ComponentLifecycle<T> {

    fun start()

    fun stop()

    fun release()
}

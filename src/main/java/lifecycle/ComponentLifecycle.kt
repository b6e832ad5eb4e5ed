package lifecycle

/**
 * Lifecycle that represent for a component.
 */
interface ComponentLifecycle<T> {

    fun setData(data: T?)

    fun start()

    fun stop()

    fun release()
}

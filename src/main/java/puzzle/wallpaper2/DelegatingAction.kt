package puzzle.wallpaper2

/**
 * Wraps a callback that returns nothing as an action that runs it and always reports true.
 */
class DelegatingAction(private val callback: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        callback.invoke()
        return true
    }
}

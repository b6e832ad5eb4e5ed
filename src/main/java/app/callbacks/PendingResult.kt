package app.callbacks

/** A result that waits to be handed to its listener under its key. */
class PendingResult(
    @JvmField val listener: Listener?,
    @JvmField val key: Any?,
    @JvmField val value: Any?,
) {
    fun interface Listener {
        fun deliver(key: Any?, value: Any?, fromCache: Boolean)
    }
}

package app.dispatch2

/**
 * A camera stream, seen from the merged callbacks: its state (5 = to be restarted) and config change
 * under its lock. There is no camera here, so a restart only keeps the config it restarts with.
 */
class StreamController {
    @JvmField val lock = Any()
    @JvmField var state: Int = 0
    @JvmField var config: Any? = null

    fun restart(config: Any?) {
        this.config = config
    }
}

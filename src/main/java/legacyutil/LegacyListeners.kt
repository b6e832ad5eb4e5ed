package legacyutil

/** Listener set of the older player: an event is handed to each listener in turn. */
class LegacyListeners {
    fun interface Event {
        fun invoke(listener: Any)
    }
}

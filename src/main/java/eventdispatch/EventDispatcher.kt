package eventdispatch

/** Listener set of the older player, seen from the listeners told after each iteration. */
class EventDispatcher {
    fun interface IterationFinishedListener<T> {
        fun onIterationFinished(listener: T, flags: EventFlags)
    }
}

/** The event flags collected in one iteration. */
class EventFlags

package app.dispatch2

/** Tells its listener the state of a camera session, as the posted callbacks see it. */
class SessionStateNotifier(@JvmField val session: Session, private val listener: (Int) -> Unit) {
    /** The session whose [state] is passed on. */
    class Session {
        @JvmField var state = 0
    }

    fun notifyState(state: Int) = listener(state)
}

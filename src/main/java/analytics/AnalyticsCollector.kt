package analytics

/** Hands the player's analytics events to its analytics listeners. */
object AnalyticsCollector {
    @JvmStatic
    fun dispatch(event: AnalyticsListener.Event, listener: AnalyticsListener) {
        listener.onEvent(event)
    }
}

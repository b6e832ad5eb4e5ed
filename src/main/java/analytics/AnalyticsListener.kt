package analytics

/** Listens to the player's analytics events. */
interface AnalyticsListener {
    fun onEvent(event: Event) {}

    /** One analytics event of the player. */
    class Event
}

package listeners

/** Told when an event starts and when it ends. */
interface EventListener {
    fun onEventStart()
    fun onEventEnd()
}

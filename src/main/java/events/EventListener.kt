package events

/** Told each analytics event as one breadcrumb line. */
fun interface EventListener {
    fun onEvent(message: String)
}

package listeners

/** Told when what it watches has become ready. */
fun interface StateListener {
    fun onStateReady()
}

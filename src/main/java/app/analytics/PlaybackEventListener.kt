package app.analytics

/** Told when the player it listens to is released. */
fun interface PlaybackEventListener {
    fun onReleased()
}

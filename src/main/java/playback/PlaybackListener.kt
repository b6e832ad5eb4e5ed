package playback

/** Told that the playback it listens to has changed. */
fun interface PlaybackListener {
    fun onNotify()
}

package media

/** A period of the player's media being prepared; its callback is told once preparing ends. */
class MediaPeriod(private val onPrepared: (MediaPeriod) -> Unit) {
    var prepared = false
        private set

    fun finishPreparing() {
        if (!prepared) {
            prepared = true
            onPrepared(this)
        }
    }
}

package video

/** The running (not preview) video wallpaper engine, so that a newly set video reaches it at once. */
object EngineHolder {
    @Volatile
    var engine: VideoUriReceiver? = null
}

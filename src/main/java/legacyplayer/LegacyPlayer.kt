package legacyplayer

import eventdispatch.EventFlags

/** The older player's listener API. */
class LegacyPlayer {
    interface EventListener {
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onMediaMetadataChanged(mediaInfo: MediaInfo) {}
        fun onLoadingChanged(isLoading: Boolean) {}
        fun onIsLoadingChanged(isLoading: Boolean) {}
        fun onEvents(player: Any?, events: Events) {}
    }

    /** The set of events that happened in one iteration. */
    class Events(@JvmField val flags: EventFlags)
}

/** A snapshot of the older player's state. */
class PlaybackState {
    @JvmField var playbackState: Int = 1
    @JvmField var isLoading: Boolean = false
}

/** Media metadata of the older player. */
class MediaInfo

/** The older player, seen from its listeners through the player that wraps it. */
class LegacyPlayerImpl(@JvmField val wrappingPlayer: Any?)

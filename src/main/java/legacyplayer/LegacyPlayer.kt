package legacyplayer

import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Tracks
import eventdispatch.EventFlags

/** The older player's listener API. */
class LegacyPlayer {
    interface EventListener {
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onMediaMetadataChanged(mediaInfo: MediaInfo) {}
        fun onLoadingChanged(isLoading: Boolean) {}
        fun onIsLoadingChanged(isLoading: Boolean) {}
        fun onSeekProcessed() {}
        fun onEvents(player: Any?, events: Events) {}
    }

    /** The set of events that happened in one iteration. */
    class Events(@JvmField val flags: EventFlags)
}

/** A snapshot of the player's state (its playback info), as its listeners are told of it. */
class PlaybackState {
    @JvmField var playbackState: Int = 1
    @JvmField var isLoading: Boolean = false
    @JvmField var playWhenReady: Boolean = false
    @JvmField var playbackSuppressionReason: Int = 0
    @JvmField var playbackError: PlaybackException? = null
    @JvmField var tracks: Tracks = Tracks.EMPTY
    @JvmField var playbackParameters: PlaybackParameters = PlaybackParameters.DEFAULT
}

/** Media metadata of the older player. */
class MediaInfo

/** The older player, seen from its listeners through the player that wraps it. */
class LegacyPlayerImpl(@JvmField val wrappingPlayer: Any?)

package app.player

import androidx.media3.common.Player
import legacyplayer.PlaybackState

/** The player, seen from its listeners: whether a state counts as playing. */
object PlayerImpl {
    /** Ready, meant to play and not held back (e.g. by a lost audio focus). */
    @JvmStatic
    fun isPlaying(info: PlaybackState): Boolean =
        info.playbackState == Player.STATE_READY && info.playWhenReady &&
            info.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
}

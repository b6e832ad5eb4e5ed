package player

import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage

/** The player's playback thread, seen from the merged runnables: it hands a message to its target. */
class PlaybackLoop {
    @Throws(ExoPlaybackException::class)
    fun deliverMessage(message: PlayerMessage) {
        if (message.isCanceled) {
            return
        }
        try {
            message.target.handleMessage(message.type, message.payload)
        } finally {
            message.markAsProcessed(true)
        }
    }
}

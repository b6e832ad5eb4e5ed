package player

import androidx.media3.exoplayer.PlayerMessage

/** The player's message path: delivers a message to its target on the calling thread, then marks it processed. */
class PlayerImplInternal {
    fun deliverMessage(message: PlayerMessage) {
        if (message.isCanceled) return
        try {
            message.target.handleMessage(message.type, message.payload)
        } finally {
            message.markAsProcessed(true)
        }
    }
}

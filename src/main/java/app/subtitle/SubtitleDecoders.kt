package app.subtitle

import app.playback.PlaybackFormat

/** The player's subtitle decoders, by format. None is built in here, so no format is supported. */
class SubtitleDecoders {
    fun supports(format: PlaybackFormat): Boolean = false

    fun createDecoder(format: PlaybackFormat): Any =
        throw IllegalArgumentException("No subtitle decoder for " + format.sampleMimeType)

    companion object {
        @JvmField val instance = SubtitleDecoders()
    }
}

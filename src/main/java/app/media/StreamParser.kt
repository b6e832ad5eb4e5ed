package app.media

import app.extract.StreamExtractor
import app.playback.PlaybackFormat

/** Parsers of media streams. */
class StreamParser {
    /** Stands for a subtitle track whose format no decoder supports: the track is skipped. */
    class Unsupported(@JvmField val format: PlaybackFormat) : StreamExtractor
}

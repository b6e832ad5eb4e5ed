package app.subtitle

import app.extract.StreamExtractor
import app.playback.PlaybackFormat

/** Stands for a subtitle track of a format no decoder supports: the track is read but shows nothing. */
class UnknownSubtitleExtractor(@JvmField val format: PlaybackFormat) : StreamExtractor

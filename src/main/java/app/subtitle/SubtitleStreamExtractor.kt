package app.subtitle

import app.extract.StreamExtractor
import app.playback.PlaybackFormat

/** Extracts a subtitle track with its decoder. */
class SubtitleStreamExtractor(@JvmField val decoder: Any, @JvmField val format: PlaybackFormat) : StreamExtractor

package app.playback

/** The format of a media track, as the player's extractors and decoders see it. */
class PlaybackFormat(@JvmField val sampleMimeType: String?)

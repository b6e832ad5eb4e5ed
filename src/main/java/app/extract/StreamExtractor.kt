package app.extract

/** Reads samples of one container format out of a media stream. */
interface StreamExtractor

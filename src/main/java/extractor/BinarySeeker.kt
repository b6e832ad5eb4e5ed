package extractor

/** A binary-search seeker of a media stream, seen from its callbacks. */
class BinarySeeker {
    /** Converts a seek time (microseconds) to the stream's own target position, such as a sample number. */
    fun interface TimeConverter {
        fun convert(timeUs: Long): Long
    }
}

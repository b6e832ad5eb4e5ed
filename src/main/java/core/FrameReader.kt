package core

/** A source of camera frames; its listener is told when frames can be read from it. */
interface FrameReader {
    fun interface Listener {
        fun onFramesAvailable(reader: FrameReader)
    }
}

package camera

import core.FrameReader

/** A frame reader fed by another reader; its callback refers back to the reader that owns it. */
class ProcessingReader : FrameReader {
    class Callback(@JvmField val `this$0`: ProcessingReader)
}

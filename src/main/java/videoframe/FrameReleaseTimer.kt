package videoframe

/**
 * Frame release timing of the video renderer: the display's vsync period and the offset at which
 * frames are released, both in nanoseconds.
 */
class FrameReleaseTimer {
    @JvmField var vsyncDurationNs: Long = -9223372036854775807
    @JvmField var vsyncOffsetNs: Long = -9223372036854775807

    class DisplayWatcher {
        /** Told when the default display (or its refresh rate) changes; null when none is known. */
        fun interface Listener {
            fun updateRefreshRate(display: android.view.Display?)
        }
    }
}

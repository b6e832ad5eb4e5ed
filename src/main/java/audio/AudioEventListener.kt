package audio

import androidx.media3.exoplayer.audio.AudioRendererEventListener

/** Hands audio renderer events to the listener of an [EventDispatcher]. */
object AudioEventListener {
    class EventDispatcher(val listener: AudioRendererEventListener)
}

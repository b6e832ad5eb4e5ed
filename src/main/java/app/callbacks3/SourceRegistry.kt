package app.callbacks3

import androidx.media3.exoplayer.drm.DrmSessionEventListener

/**
 * Stand-in for the player's list of media sources, seen from the posted DRM callbacks: its
 * forwarders hand each event on to the list's event listener.
 */
class SourceRegistry(@JvmField val eventListener: DrmSessionEventListener) {
    /** Forwards the events of one source to [outer]. */
    class EventForwarder(@JvmField val outer: SourceRegistry)
}

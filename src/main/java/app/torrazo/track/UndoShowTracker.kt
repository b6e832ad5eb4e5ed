/*
 * Reports the show event of diy_theme_undo_page through one shared instance that callers invoke as
 * a function, passing the spec to send.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

class UndoShowTracker private constructor() : (TrackSpec) -> Unit {

    companion object {
        val INSTANCE: UndoShowTracker = UndoShowTracker()
    }

    override fun invoke(track: TrackSpec) {
        TrackReporter.report("diy_theme_undo_page", "show", track)
    }
}

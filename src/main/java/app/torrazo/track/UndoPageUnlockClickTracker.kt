/*
 * Reports unlock_click on diy_theme_undo_page with the given spec, callable as a function.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

object UndoPageUnlockClickTracker : (TrackSpec) -> Unit {
    override fun invoke(p: TrackSpec) {
        TrackReporter.report("diy_theme_undo_page", "unlock_click", p)
    }
}

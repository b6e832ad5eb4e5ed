/*
 * Reports save_click on diy_theme_unlock_page through reportWithOperate, callable as a function
 * taking the spec.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

object UnlockPageSaveClickTracker : (TrackSpec) -> Unit {
    override fun invoke(spec: TrackSpec) {
        (TrackReporter.reportWithOperate(
            "diy_theme_unlock_page",
            "save_click",
            spec
        ))
    }
}

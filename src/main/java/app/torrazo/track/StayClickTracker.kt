/*
 * Reports a stay_click event on diy_theme_page with the given spec, usable as a plain function.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

object StayClickTracker : (TrackSpec) -> Unit {
    override fun invoke(p: TrackSpec) {
        TrackReporter.report(
            "diy_theme_page",
            "stay_click",
            p
        )
    }
}

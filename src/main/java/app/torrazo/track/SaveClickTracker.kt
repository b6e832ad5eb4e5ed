/*
 * Reports save_click on diy_theme_page with p, after adding title extras to the trackSpec given at
 * construction.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

internal class SaveClickTracker(private val trackSpec: TrackSpec) : (TrackSpec) -> Unit {
    override fun invoke(p: TrackSpec) {
        TorraZoTracker.addTitleExtras(trackSpec)
        TrackReporter.report(
            "diy_theme_page",
            "save_click",
            p
        )
    }
}

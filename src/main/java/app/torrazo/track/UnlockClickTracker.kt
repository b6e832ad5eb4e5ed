/*
 * Sets the spec's title from titleIndex and reports unlock_click on diy_theme_unlock_page through
 * reportWithOperate.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

internal class UnlockClickTracker(
    private val trackSpec: TrackSpec,
    private val titleIndex: Int,
) : (TrackSpec) -> Unit {
    override fun invoke(p: TrackSpec) {
        // Example: 2 gives titleSound; 3, 0 or any other unlisted index gives titleBackground.
        p.title = when (titleIndex) {
            1 -> TorraZoTracker.titleButton
            2 -> TorraZoTracker.titleSound
            4 -> TorraZoTracker.titleEffect
            else -> TorraZoTracker.titleBackground
        }
        TrackReporter.reportWithOperate("diy_theme_unlock_page", "unlock_click", p)
    }
}

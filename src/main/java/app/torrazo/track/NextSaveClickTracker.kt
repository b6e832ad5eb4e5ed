/*
 * Reports next_save_click on diy_theme_page, tagging the spec with a tab name chosen from
 * tabIndex.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

internal class NextSaveClickTracker(
    private val tabIndex: Int,
    private val trackSpec: TrackSpec
) : (TrackSpec) -> Unit {
    override fun invoke(p: TrackSpec) {
        p.putExtra(
            "tab", when (tabIndex) {
                1 -> "button_background"
                2 -> "sound"
                3 -> "font"
                4 -> "special_effect"
                else -> "background"
            }
        )

        TorraZoTracker.addTitleExtras(trackSpec)
        TrackReporter.report(
            "diy_theme_page",
            "next_save_click",
            p
        )
    }
}

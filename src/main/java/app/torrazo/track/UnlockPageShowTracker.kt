/*
 * Reports show on diy_theme_unlock_page through reportWithOperate with the given spec.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

object UnlockPageShowTracker : (TrackSpec) -> Unit {
    override fun invoke(spec: TrackSpec) {
        TrackReporter.reportWithOperate("diy_theme_unlock_page", "show", spec)
    }
}

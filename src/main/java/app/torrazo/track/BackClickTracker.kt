/*
 * Reports the back_click event of diy_theme_page through one shared instance that callers invoke
 * as a function, passing the spec to send.
 */
package app.torrazo.track

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

class BackClickTracker private constructor() : (TrackSpec) -> Unit {

    companion object {
        val INSTANCE: BackClickTracker = BackClickTracker()
    }

    override fun invoke(track: TrackSpec) {
        TrackReporter.report("diy_theme_page", "back_click", track)
    }
}

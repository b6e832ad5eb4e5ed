/*
 * Logs a "show" event for an interval banner by putting the banner's type and title into a
 * TrackSpec, merging it into the installed-extra built from the app context, and sending it under
 * "interval_banner".
 */
package app.home

import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.main.home2.data.HomeBannerItem

object IntervalBannerTracker {
    fun createTrackSpec(
        intervalBanner: HomeBannerItem,
    ): TrackSpec {
        val trackSpec = TrackSpec()
        // An empty banner type is reported as "0".
        trackSpec.type = intervalBanner.type.ifEmpty { "0" }
        trackSpec.title = intervalBanner.title
        return trackSpec
    }

    fun trackShow(banner: HomeBannerItem) {
        val trackSpec = createTrackSpec(
            banner
        )
        val context = App.getContext()
        val extra = context.buildInstalledExtra()
        extra.fillExtra(trackSpec)
        TrackEventLogger.logEvent("interval_banner", "show", extra)

    }
}

package app.track

import android.content.Context
import app.event.EventParams.TrackParams
import com.bralerix.plugin.track.TrackSpec

object TrackDataHelper {
    @JvmStatic
    fun buildInstalledExtra(context: Context): TrackParams = context.buildInstalledExtra()

    @JvmStatic
    fun fillExtra(params: TrackParams, spec: TrackSpec) = params.fillExtra(spec)
}

package track

import android.content.Context
import app.event.EventParams.TrackParams
import app.track.buildInstalledExtra as installedExtra
import app.track.fillExtra as fill
import com.bralerix.plugin.track.TrackSpec

fun buildInstalledExtra(context: Context): TrackParams = context.installedExtra()

fun fillExtra(params: TrackParams, spec: TrackSpec) = params.fill(spec)

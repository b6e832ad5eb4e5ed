/*
 * Sends layout events to the analytics reporter, the trackers, or both, depending on a bit mask.
 * Before sending, it adds the open type and installed-keyboard details to the parameters.
 */
package app.track

import ad.revenue.FirebaseReporter
import android.os.Bundle
import app.tracker.ActivityTracker
import appcontext.AppContextHolder
import app.event.EventParams.TrackParams
import app.tracker.TrackerUtil
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec

object TrackReporter {
    fun report(layoutName: String, itemName: String, t: TrackSpec?) {
        // A type of 1 sets only the 0x1 bit, so the event goes to the analytics reporter alone.
        dispatch( 1, layoutName, itemName, t.toBundle())
    }

    // type is a bit mask: 0x1 reports the layout event, 0x10 also sends it to the trackers
    fun dispatch(type: Int, layoutName: String, itemName: String, args: Bundle) {
        // This edits the caller's bundle in place, so later reads of it see these changes too.
        args.remove("key_source")
        // Portrait keyboard layouts and "rm_kb" keep whatever open_type they already had.
        if (layoutName.startsWith("kb_port_").not() && layoutName.equals("rm_kb").not()) {
            args.putString("open_type", TrackDefaults.openType)
        }
        if (type and 0x1 == 0x1) {
            var item = itemName
            if (itemName == "check_out_activity_layout_kb_open") {
                item = "kb_open"
            }
            // The caller's args go in last and win over the installed extra. If there is no
            // context or building the extra fails, the plain args are sent.
            var extra: Bundle = args
            App.getContext()?.also {
                try {
                    val ex = it.buildInstalledExtra()
                    ex.bundle.putAll(args)
                    extra = ex.bundle
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            FirebaseReporter.logLayoutEvent(
                layoutName,
                item,
                extra
            )
        }

        if (type and 0x10 == 0x10) {
            val extra = TrackerUtil.Extra(args)
            // Unlike the branch above, this one sends the original item name, not the shortened
            // one.
            TrackerUtil.trackLayoutEvent(layoutName, itemName, "", extra)
            val context = AppContextHolder.getInstance().getContext()
            var installedExtra: TrackParams? = null
            val appContext = App.getContext()
            if (appContext != null) {
                try {
                    val ex = appContext.buildInstalledExtra()
                    ex.bundle.putAll(args)
                    installedExtra = ex
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ActivityTracker.trackEvent(context, layoutName, itemName, installedExtra)

        }
    }

    fun reportWithOperate(layoutName: String, itemName: String, t: TrackSpec?) {
        // 17 is 0x11, so both branches run.
        dispatch( 17, layoutName, itemName, t.toBundle())
    }
}

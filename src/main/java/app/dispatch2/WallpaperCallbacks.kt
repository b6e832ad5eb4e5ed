package app.dispatch2

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.g0_2
import callbacks.CallbackRegistry
import com.google.android.material.internal.c0_2
import com.google.android.material.search.SearchView
import com.garnera.wallpaper.unlock.Mot3DInstallDialog
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import crashdata.ParsedMessage
import app.wallpaper.local.WallpapersLocalDataSource
import app.instrument.ErrorReporter
import app.callbacks.PermissionChecker
import transport.SyncGuard
import util.getParcelableCompat
import viewcompat.ViewInsets
import app.wallpaper.detail.WallpaperDetailUnlockListener
import app.wallpaper.setup.WallpaperSetDialog
import app.callbacks2.WorkerHolder

/**
 * As with the other adapters, each override casts owner to its own type. A wrong owner fails only
 * when that method is called.
 */
class WallpaperCallbacks(val owner: Any) : CallbackRegistry.SessionBinder, com.facebook.internal.d_2.a_2,
    SyncGuard.Section, c0_2.b_2, androidx.activity.result.a_2, g0_2 {

    override fun execute(): Any? {
        (owner as WorkerHolder).worker.start()
        return null
    }

    override fun bindSession(completer: CallbackRegistry.Completer): Any {
        val session = owner as StreamingSession
        session.startCompleter = completer
        // The returned string only labels the pending start result and embeds the session's string
        // form.
        return "StartStreamingFuture[session=" + session + "]"
    }

    override fun e(o: Any?) {
        val dialog = owner as Mot3DInstallDialog
        val result = o as ActivityResult
        // -1 is Activity.RESULT_OK. Any other code, cancel included, shows the error.
        if (result.n == -1) { dialog.showSuccess() } else { dialog.showError() }
    }

    override fun f(z: Boolean) {
        val message = owner as String
        // Nothing happens when z is false. A report is written only when both errorType and
        // details parsed.
        if (z) {
            try {
                val parsedMessage = ParsedMessage(message)
                if (parsedMessage.errorType != null && parsedMessage.details != null) {
                    ErrorReporter.writeReport(parsedMessage.name, parsedMessage.toString())
                }
            } catch (e: Exception) {
                // messages that cannot be parsed are skipped
            }
        }
    }

    override fun a(s: String, bundle: Bundle) {
        val activity = owner as WallpaperDetailActivity3
        // A missing key gives 0, and that 0 is still passed to targetName below.
        val i = bundle.getInt("key_set_which", 0)
        val wallpaper = bundle.getParcelableCompat("wallpaper", Wallpaper::class.java)
        val integer = i
        if (wallpaper != null) {
            // Only wallpapers that are neither internal nor packs are saved locally.
            if (!wallpaper.isInternalWallpaper) { if (!wallpaper.isPack) { WallpapersLocalDataSource.instance.saveWallpaper(wallpaper) } }
            val detailViewModel = activity.getDetailViewModel()
            val extra = detailViewModel.extraMutable.d()
            if (extra != null) {
                // The same object is incremented and written back with l, and extraChanged marks
                // the change. Nothing is counted when extra is null.
                extra.download = extra.download + 1
                detailViewModel.extraMutable.l(extra)
                detailViewModel.extraChanged = true
            }
        }
        // The result page opens immediately only when checkAndRequest returns false.
        if (!PermissionChecker(activity).checkAndRequest(activity, WallpaperDetailUnlockListener(activity))) { activity.openResultPage() }
        val detailViewModel2 = activity.getDetailViewModel()
        // Tracking runs even when the bundle held no wallpaper.
        val target = WallpaperSetDialog.targetName(integer)
        detailViewModel2.trackParams().setTarget(target)
        detailViewModel2.trackDetailAction("apply")
    }

    override fun b(view: View, insets: ViewInsets, padding: c0_2.c_2): ViewInsets {
        val searchView = owner as SearchView
        val isRtl = c0_2.j(searchView.z)
        // In RTL the start and end padding swap sides. Example: a=10, c=20, left inset 0, right
        // inset 24. LTR gives left 10 and right 44; RTL gives left 20 and right 34.
        val start = if (isRtl) padding.c else padding.a
        val end = if (isRtl) padding.a else padding.c
        // Insets add only to left and right, while top and bottom keep their padding. The insets
        // are returned unchanged.
        searchView.z.setPadding(insets.systemWindowInsetLeft() + start, padding.b, insets.systemWindowInsetRight() + end, padding.d)
        return insets
    }
}

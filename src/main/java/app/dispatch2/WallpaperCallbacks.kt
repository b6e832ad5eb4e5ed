package app.dispatch2

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import com.garnera.wallpaper.unlock.Mot3DInstallDialog
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import crashdata.ParsedMessage
import app.wallpaper.local.WallpapersLocalDataSource
import app.instrument.ErrorReporter
import app.callbacks.PermissionChecker
import app.util3.getParcelableCompat
import app.wallpaper.detail.WallpaperDetailUnlockListener
import app.wallpaper.setup.WallpaperSetDialog
import app.callbacks2.WorkerHolder

/**
 * As with the other adapters, each override casts owner to its own type. A wrong owner fails only
 * when that method is called.
 */
class WallpaperCallbacks(val owner: Any) : CallbackToFutureAdapter.Resolver<Any?>, com.facebook.internal.d_2.a_2,
    pb.b_2.a_2<Any?>, ViewUtils.OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun execute(): Any? {
        (owner as WorkerHolder).worker.start()
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val session = owner as StreamingSession
        session.startCompleter = completer
        // The returned string only labels the pending start result and embeds the session's string
        // form.
        return "StartStreamingFuture[session=" + session + "]"
    }

    override fun onActivityResult(result: ActivityResult) {
        val dialog = owner as Mot3DInstallDialog
        // Any other code, cancel included, shows the error.
        if (result.resultCode == Activity.RESULT_OK) { dialog.showSuccess() } else { dialog.showError() }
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

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val activity = owner as WallpaperDetailActivity3
        // A missing key gives 0, and that 0 is still passed to targetName below.
        val which = bundle.getInt("key_set_which", 0)
        val wallpaper = bundle.getParcelableCompat("wallpaper", Wallpaper::class.java)
        if (wallpaper != null) {
            // Only wallpapers that are neither internal nor packs are saved locally.
            if (!wallpaper.isInternalWallpaper) { if (!wallpaper.isPack) { WallpapersLocalDataSource.saveWallpaper(wallpaper) } }
            val detailViewModel = activity.detailViewModel
            val extra = detailViewModel.extraMutable.value
            if (extra != null) {
                // The same object is incremented and written back, and extraChanged marks
                // the change. Nothing is counted when extra is null.
                extra.download = extra.download + 1
                detailViewModel.extraMutable.value = extra
                detailViewModel.extraChanged = true
            }
        }
        // The result page opens immediately only when check returns false.
        if (!PermissionChecker(activity).check(activity, WallpaperDetailUnlockListener(activity))) { activity.openResultPage() }
        val detailViewModel = activity.detailViewModel
        // Tracking runs even when the bundle held no wallpaper.
        val target = WallpaperSetDialog.getTargetName(which)
        detailViewModel.target = target
        detailViewModel.trackDetailAction("apply")
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, padding: ViewUtils.RelativePadding): WindowInsetsCompat {
        owner as SearchView
        // view is the search view's toolbar, the view this listener is set on.
        val isRtl = ViewUtils.isLayoutRtl(view)
        // In RTL the start and end padding swap sides. Example: start=10, end=20, left inset 0,
        // right inset 24. LTR gives left 10 and right 44; RTL gives left 20 and right 34.
        val start = if (isRtl) padding.end else padding.start
        val end = if (isRtl) padding.start else padding.end
        // Insets add only to left and right, while top and bottom keep their padding. The insets
        // are returned unchanged.
        view.setPadding(insets.systemWindowInsetLeft + start, padding.top, insets.systemWindowInsetRight + end, padding.bottom)
        return insets
    }
}

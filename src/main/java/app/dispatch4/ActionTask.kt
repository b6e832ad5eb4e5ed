/*
 * Carries one deferred UI or storage action chosen by kind: releasing a Surface, resetting an
 * invalidation monitor's table tracker, advancing the keyboard setup screen, hiding a player
 * control view, or rendering the keyboard preview as a bitmap and saving a custom theme from one
 * of two activities. Both save branches follow the same order: report progress, render the
 * preview, then either show an error or hand the bitmap and theme data to the view model. Kind 6
 * and any other unmatched value fall to the final branch, which casts target as a presenter.
 */
package app.dispatch4

import android.graphics.Bitmap
import android.view.Surface
import app.ui.binding.ThemePreviewBinding
import app.storage.InvalidationMonitor
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1ySDK
import com.google.android.exoplayer2.ui.PlayerControlView
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.vungle.ads.internal.presenter.MRAIDPresenter
import java.util.Arrays

// Bundles several tasks; kind selects which one runs.
class ActionTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                 (target as Surface).release();
            }

            1 -> {
                val monitor = target as InvalidationMonitor
                // Locks are taken in the order monitor.lock, then tableTracker. Other code that holds
                // both must use the same order to avoid deadlock.
                synchronized(monitor.lock) {
                    // initialized is cleared and the tracker reset under both locks, so any code
                    // that also takes monitor.lock sees either the old state or the full reset,
                    // never half of it.
                    monitor.initialized = false
                    val tracker = monitor.tableTracker
                    synchronized(tracker) {
                        // monitor.tableTracker is the same object as tracker locked just above, so
                        // the fill and the needsSync write happen under that lock. Every observed
                        // flag becomes false.
                        Arrays.fill(monitor.tableTracker.observed, false)
                        monitor.tableTracker.needsSync = true
                    }
                }
            }

            2 -> {
                val activity = target as SetupKeyboardActivity;
                activity.updateStep(1);
            }

            3 -> {
                AFLogger.a(target as Array<AFh1ySDK>);
            }

            4 -> {
                (target as PlayerControlView).hide()
            }

            5 -> {
                val activity = target as TorraZoCompleteActivity
                // Progress 10 is set before the bitmap is checked, so it is set even when the save
                // fails.
                activity.diyViewModel.setProgress(10);
                // The cast allows a null binding. Then no bitmap is taken and the error path runs,
                // as it does when keyboardView is missing.
                val binding = activity.binding as ThemePreviewBinding?
                val keyboardView = binding?.keyboardView
                val bitmap: Bitmap? =
                    if (binding == null || keyboardView == null) null else keyboardView.getViewBitmap()
                if (bitmap == null) {
                    activity.showSaveError();
                } else {
                    activity.diyViewModel.saveCustomTheme(
                        activity.customTheme,
                        bitmap,
                        activity.torraZo,
                        activity.sharedViewModel.pendingKeys
                    );
                }
            }

            7 -> {
                // As kind 5, for the page that saves the unlocked parts of a DIY theme.
                val activity = target as DiyPartSaveActivity
                activity.viewModel.setProgress(10)
                // Any null in the chain of realBinding, keyboardView or the returned bitmap yields
                // null and leads to the error path.
                val bitmap: Bitmap? = activity.realBinding?.keyboardView?.getViewBitmap()
                if (bitmap == null) {
                    activity.showSaveError()
                } else {
                    // The unlocked set is copied into a new HashSet, so later changes to the
                    // activity's set do not reach this call. Kind 5 passes pendingKeys itself
                    // without a copy.
                    activity.viewModel.saveCustomTheme(activity.customTheme, bitmap, activity.torraZo, HashSet(activity.unlockedSet))
                }
            }

            else -> {
                val presenter = target as MRAIDPresenter
                MRAIDPresenter.h(presenter);
            }
        }
    }
}

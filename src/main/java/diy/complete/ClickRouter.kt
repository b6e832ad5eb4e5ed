/*
 * Routes clicks for four different owners through one listener, picking the owner by the type code
 * given at construction: 0 treats the target as DiyPartSaveActivity and dispatches on the clicked
 * view's id, 1 opens the main screen from FunRecentPageView, 2 dismisses SetupBottomFragment, and
 * any other code finishes AppSettingsActivity. The listener keeps no state beyond the target and
 * the type code. The target must be of the class its type code expects, or the cast throws
 * ClassCastException on the first click.
 */
package diy.complete

import android.view.View
import app.ui.binding.ThemePreviewBinding2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.DaldaDexModel
import com.bralerix.inputmethod.keyboard.ui.view.`fun`.content.FunRecentPageView
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.widget.ViewVisibilityUtils
import analytics.singular.SingularReporter
import app.dispatch4.ActionTask
import app.torrazo.track.TorraZoTracker
import app.torrazo.track.UndoPageUnlockClickTracker
import app.launch.IntentLauncher
import app.setup.SetupBottomFragment
import app.splash.SplashArgs
import app.track.TrackDefaults
import app.track.UnlockType

/**
 * The target and type must be paired by the caller, since nothing checks their match until a click
 * arrives.
 */
class ClickRouter(private val target: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The cast runs on every click, so a wrong target only fails when a view is
                // pressed.
                val instance = target as DiyPartSaveActivity
                when (view.getId()) {
                    R.id.btnAction -> {
                        // applyUnlockedTheme returns without doing anything while no saved theme
                        // exists, but the apply click is tracked either way.
                        instance.viewModel.applyUnlockedTheme()
                        TorraZoTracker.trackApplyClick(
                            UnlockType.AD,
                            instance.unlockedSet
                        )
                    }

                    R.id.btnSaveNow -> {
                        // The back group and the action button are hidden and the progress view is
                        // shown before the task is queued, so they cannot be tapped again while
                        // the save runs.
                        ViewVisibilityUtils.hide(instance.binding.llBackGroup)
                        ViewVisibilityUtils.hide(instance.binding.btnAction)
                        ViewVisibilityUtils.show(instance.binding.progressBar.root)
                        (instance.binding as ThemePreviewBinding2?)?.keyboardView?.post(ActionTask(instance, 7))
                        // Both the unlock tracking and the Singular custom event are sent on every
                        // tap of this button.
                        TorraZoTracker.trackUnlockWithSet(
                            UnlockType.AD,
                            instance.unlockedSet
                        )
                        SingularReporter.sendCustomEvent("torrazo_unlock")
                    }

                    R.id.ivBack -> {
                        instance.closeActivity(true)
                    }

                    // The activity is closed before tracking, so the tracking reads unlockedSet
                    // and selectionCount after closeActivity(false) has run.
                    R.id.btnBack -> {
                        instance.closeActivity(false)
                        val set = instance.unlockedSet
                        val spec: TrackSpec = TorraZoTracker.newBaseSpec()
                        spec.putExtra("unlock_list", "ad")
                        // The count is sent as text, so a selectionCount of 3 becomes "3".
                        spec.putExtra("cnt", TorraZoTracker.selectionCount.toString())
                        TorraZoTracker.fillUnlockedAndInvoke(spec, set, UndoPageUnlockClickTracker)
                    }
                }
            }

            1 -> {
                val instance = target as FunRecentPageView
                // The intent and SplashArgs carry the same tab values (2/2 for text art, 2/3 for
                // britenix) and must stay in step. The open type is set before launching.
                if (instance.presentType == DaldaDexModel.PresentType.TEXTART_RECENT) {
                    TrackDefaults.openType = "keyboard_history_add_textart"
                    val intent = MainActivity.create(
                        instance.context,
                        2,
                        2
                    )
                    val args = SplashArgs()
                    args.mainTab = 2
                    args.childTab = 2
                    args.source = "sticker_store_textart"
                    IntentLauncher.launchActivity(intent, args, false, false)
                } else {
                    TrackDefaults.openType = "keyboard_history_add_britenix"
                    val intent = MainActivity.create(
                        instance.context,
                        2,
                        3
                    )
                    val args = SplashArgs()
                    args.mainTab = 2
                    args.childTab = 3
                    args.source = "sticker_store_britenix"
                    IntentLauncher.launchActivity(intent, args, false, false)
                }
            }

            // Type 2 only closes the bottom sheet.
            2 -> {
                val instance = target as SetupBottomFragment
                instance.dismiss()
            }

            else ->  {
                // Any type code other than 0, 1 or 2 falls here and expects an
                // AppSettingsActivity.
                val instance = target as AppSettingsActivity
                instance.finish()
            }
        }
    }
}

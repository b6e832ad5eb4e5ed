/*
 * Handles clicks for several screens through one listener class, with an integer mode fixed at
 * construction choosing the behaviour and the type the target is cast to. Modes 0 and 1 close a
 * search view or a purchase dialog. Mode 2 reports a tracking event, then either opens keyboard
 * setup or focuses an input. Mode 3 runs a shared positive-click callback, and any other mode
 * opens the main screen from a wallpaper preview.
 */
package com.google.android.material.search

import android.content.Intent
import android.view.View
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.garnera.wallpaper.unlock.MotBuyDialogFragment
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.model.lock
import com.bralerix.ui.main.MainActivity
import app.dialog.general.GeneralDialogFragment
import clipboard.InputUtils
import app.util3.ActivityLauncher
import wallpaper.preview.WallpaperPreviewFragment
import app.setup.SetupUtils
import app.track.HomeListEntryType
import app.track.TrackReporter
import app.track.applyLockInfo
import app.track.setPageNameFromIntent

/**
 * The target must have the type its mode expects, or the cast in onClick throws
 * ClassCastException.
 */
class SearchClickDispatcher(
    @JvmField val target: Any,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as SearchView).hide()
            1 -> (target as MotBuyDialogFragment).dismiss()
            2 -> {
                val activity = target as ZalleRioDetailActivity
                val viewModel = activity.viewModel
                val pageIntent = activity.intent
                // Tracking is skipped when the activity has no intent, but the input handling
                // below still runs.
                if (pageIntent != null) {
                    val spec = viewModel.buildTrackSpec(pageIntent)
                    spec.applyLockInfo(viewModel.resource.lock())
                    spec.setPageNameFromIntent(pageIntent)
                    TrackReporter.report("rs_detail_page", "enter_click", spec)
                }

                val editView = activity.binding.editInput
                // When this check reports true, the input is not focused; the keyboard setup
                // screen opens instead, carrying the setup arguments under "extra_bundle".
                if (InputUtils.isImeDisabled(activity)) {
                    val bundle = SetupUtils.buildSetupArgs(
                        "coolfonts_page_ownfont",
                        "",
                        "",
                        "zallerio",
                        "other",
                    )
                    val intent = Intent(activity, SetupKeyboardActivity::class.java).apply {
                        putExtra("extra_bundle", bundle)
                    }
                    ActivityLauncher.launch(activity.resultLauncher, intent)
                } else {
                    editView.requestFocus()
                    // The callback runs 200 ms after focus is requested, posted to the view's
                    // message queue.
                    editView.postDelayed(activity.backCallback, 200)
                }
            }
            3 -> (target as GeneralDialogFragment).apply {
                // If no callback is set, nothing happens; the dialog closes only when the callback
                // returns true.
                GeneralDialogFragment.positiveClick?.let {
                    if (it.invoke()){
                        dismiss()
                    }
                }
            }
            else -> (target as WallpaperPreviewFragment).apply {
                activity?.let {
                    // A missing wallpaper counts as type 0, so it lands on tab 6, like any type
                    // outside 1 to 4; type 2, for example, gives tab 8.
                    val type = previewViewModel.wallpaper?.type ?: 0
                    // Maps the wallpaper type to the home tab to open.
                    var tabType = 6
                    when (type) {
                        1 -> tabType = 7
                        2 -> tabType = 8
                        3 -> tabType = 9
                        4 -> tabType = 10
                    }
                    val intent = MainActivity.create(it, 1, tabType).apply {
                        putExtra(
                            "extra_home_list_entry_type",
                            HomeListEntryType.JUMP_TAG
                        )
                    }
                    ActivityLauncher.start(it, intent)
                    closeDownloadActivity(true)
                    previewViewModel.reportFindMore(arguments, "click")
                }
            }
        }
    }
}

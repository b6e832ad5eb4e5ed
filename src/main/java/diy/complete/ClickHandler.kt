/*
 * One click listener is shared by several screens, and the which code picks how target is cast and
 * what the click does. Code 0 drives the complete screen's action and back buttons from the shared
 * theme state. Codes 1 to 3 forward to a sticker detail activity, a setup sheet or the main tab
 * bar. Any other code runs target as a callback with true. Target must match the code, or the cast
 * throws.
 */
package diy.complete

import android.view.View
import app.torrazo.track.TorraZoTracker
import app.setup.SetupBottomFragment
import app.track.HomeListEntryType
import app.track.TrackReporter
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.quaberia.diy.theme.complete.model.TorraZoState
import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.bralerix.ui.detail.StickerDetailActivity
import com.bralerix.ui.main.MainActivity
import wallpaper.manager.WallpaperManagementFragment

class ClickHandler(private val target: Any, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (which) {
            0 -> {
                val activity = target as TorraZoCompleteActivity
                when (v.id) {
                    R.id.btnAction -> {
                        // With no state yet, the unlock state is used instead of skipping the
                        // click.
                        val currentState = activity.sharedViewModel.themeStateData.value ?: TorraZoState.STATE_UNLOCK
                        // Any state other than 0, 1 or 2 makes the click do nothing.
                        when (currentState) {
                            1 -> {
                                activity.setAdUnlockMode(false)
                            }

                            0 -> {
                                DiyUnlockDialogFragment.newInstance(0).also {
                                    // The sheet is kept on the activity so ApplyAndFinishAction
                                    // can dismiss it once the theme is applied.
                                    activity.downloadDialog = it
                                    it.showAllowingStateLoss(
                                        activity.supportFragmentManager,
                                        "UnlockDialog"
                                    )
                                }
                                TrackReporter.reportWithOperate(
                                    "diy_theme_page",
                                    "unlock_click", TorraZoTracker.buildTabSpec()
                                )
                            }

                            // State 2 is reached after unlocking: the saved theme is applied, then
                            // the apply is tracked.
                            2 -> {
                                // The unlocked theme is applied first, and the apply is reported
                                // afterwards with the shared ad type and pending keys.
                                activity.diyViewModel.applyUnlockedTheme()
                                TorraZoTracker.trackApplyClick(
                                    activity.sharedViewModel.adType,
                                    activity.sharedViewModel.pendingKeys
                                )
                            }
                        }
                    }

                    // Back delegates to the activity's save-and-finish step rather than closing
                    // directly.
                    R.id.ivBack -> activity.saveAndFinish()
                }
            }

            1 -> {
                (target as StickerDetailActivity).onViewClick(v)
            }

            2 -> {
                (target as SetupBottomFragment).dismiss()
            }

            3 -> {
                // If the fragment's host is not MainActivity, activity is null and neither
                // following line has any effect.
                val activity = (target as WallpaperManagementFragment).activity as? MainActivity
                activity?.intent?.putExtra("extra_home_list_entry_type", HomeListEntryType.JUMP_MINE)
                activity?.selectTab(1, false)
            }

            else -> {
                (target as (Boolean) -> Unit).invoke(true)
            }
        }
    }
}

/*
 * Handles a click whose effect is chosen by caseIndex, which is fixed at construction together
 * with the host it casts. Case 0 closes the AI unlock dialog and reports an apply click for the
 * selected item. Case 1 closes the love edit extra, copies the typed text into the keyboard's back
 * panel and reports an OK click. Any other case asks the detail activity's view model to fetch the
 * detail again with the activity's own key and type.
 */
package ai.unlock

import action.ActionEvent
import ai.love.ui.SolreRaEditView
import ai.love.ui.BackSolreRaModule
import android.view.View
import com.android.inputmethod.latin.LatinIME
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.widget.ViewVisibilityUtils
import flags.AppFlags
import app.torrazo.track.TorraZoTracker
import keyboard.menu.AppUtils
import app.track.TrackReporter

/**
 * The host type is fixed by caseIndex: 0 expects AiUnlockAgainDialogFragment, 1 SolreRaEditView,
 * and any other value BritenixDetailActivity. A mismatched host throws ClassCastException on click.
 */
class DiyAiClickListener(private val host: Any, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = host as AiUnlockAgainDialogFragment
                // The flag is cleared before the dismiss call, so anything that reads it while the
                // dialog closes sees false. The apply click is then reported explicitly
                // afterwards.
                fragment.trackOnDismiss = false
                fragment.dismissAllowingStateLoss()
                TorraZoTracker.trackAiApplyClick(fragment.viewModel.selectedItem)
            }
            1 -> {
                val editView = host as SolreRaEditView
                AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_EDIT)
                val viewManager = LatinIME.instance.viewManager
                // If the keyboard has no view manager or no panel is registered for BACK_AI_LOVE,
                // the text is dropped. The OK click below is still reported in either case.
                if (viewManager != null) {
                    val panel = viewManager.getPanel(ActionEvent.BACK_AI_LOVE) as BackSolreRaModule?
                    if (panel != null) {
                        // A missing binding or edit field yields an empty string, which leads the
                        // panel to show its title instead of the edit field.
                        val text = editView.binding?.etSolreRa?.text?.toString()?.trim() ?: ""
                        // Copy the typed text into the panel and switch between its hint and edit views
                        val panelBinding = panel.binding
                        if (panelBinding != null) {
                            val inputText = text.trim()
                            panelBinding.editText.setText(inputText)
                            // This puts the cursor at the end of the copied text. For example, "
                            // hi " becomes "hi" and the selection goes to index 2.
                            if (inputText.length > 0) {
                                panelBinding.editText.setSelection(inputText.length)
                            }
                            if (inputText.length == 0) {
                                ViewVisibilityUtils.visible(panelBinding.titleText)
                                ViewVisibilityUtils.gone(panelBinding.iconView)
                                ViewVisibilityUtils.gone(panelBinding.editText)
                            } else {
                                ViewVisibilityUtils.gone(panelBinding.titleText)
                                ViewVisibilityUtils.visible(panelBinding.iconView)
                                ViewVisibilityUtils.visible(panelBinding.editText)
                            }
                        }
                    }
                }

                TrackReporter.report("rm_kb", "text_ok_click", TrackSpec().apply {
                    // The page name is host_apply_rizz_master when either the blocked or the
                    // tryout flag is set, and keyboard_rizz_master otherwise.
                    pageName = if (AppFlags.isBlocked() || AppFlags.isTryout()) "host_apply_rizz_master" else "keyboard_rizz_master"
                })
            }
            else -> {
                val activity = host as BritenixDetailActivity
                // Retry: the detail is fetched again (fetchDetail clears the page first).
                activity.viewModel.fetchDetail(activity.resKey, activity.resType)
            }
        }
    }
}

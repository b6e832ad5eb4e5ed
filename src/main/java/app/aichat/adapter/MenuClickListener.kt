/*
 * One click listener whose type chooses the owner cast and the action. The actions are: turn on a
 * chat adapter toggle, open an unlock dialog from a wallpaper detail screen, open the keyboard's
 * board menu, close a setup sheet at step two, or finish the about screen. Casts are unchecked, so
 * an owner that doesn't match its type throws.
 */
package app.aichat.adapter

import action.ActionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.setup.SetupBottomFragment
import app.track.TrackReporter
import app.ui.click.SelleDorUnlockFragment
import com.android.inputmethod.latin.LatinIME
import entryholder.MoreOptionHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.settings.AboutActivity
import remoteconfig.RemoteConfigTaskListener
import flags.AppFlags
import keyboard.menu.AppUtils
import org.greenrobot.eventbus.EventBus
import preferences.UserPreferences
import stats.UsageReporter

class MenuClickListener(val owner: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // This branch always passes true, so it can only turn the toggle on.
            0 -> (owner as ChatMessageAdapter).onToggleChanged?.invoke(true)
            1 -> {
                val activity = owner as AutoWallpaperDetailActivity
                // A null or empty list means there is nothing to unlock, so no report is sent and
                // no dialog opens.
                val list = activity.viewModel.childItems.value as List<*>?
                if (!list.isNullOrEmpty()) {
                    val spec: TrackSpec = activity.viewModel.buildTrackSpec()
                    TrackReporter.report("selledor", "detail_startclick", spec)
                    val dialog = SelleDorUnlockFragment()
                    dialog.show(activity.supportFragmentManager, "AutoWallpaperSelectDialog")
                }
            }

            2 -> {
                val holder = owner as MoreOptionHolder
                // The click is ignored while AppFlags.isBlocked() is true.
                if (!AppFlags.isBlocked()) {
                    // Records the menu open, reports usage with the focused editor's package,
                    // shows the menu, posts an event and then hides the red dot, in that order.
                    UserPreferences.getInstance().onMenuOpened()
                    // When no editor is attached this is null and the usage report is skipped, but
                    // the menu still opens.
                    val editorInfo: EditorInfo? = LatinIME.instance.currentInputEditorInfo
                    if (editorInfo != null) {
                        UsageReporter.getInstance().report(4, editorInfo.packageName)
                    }
                    AppUtils.show(ActionEvent.BOARD_MENU, null)
                    RemoteConfigTaskListener.postEvent(3, null, EventBus.getDefault())
                    // hide the menu entry's red dot
                    holder.viewHelper.find(R.id.entry_red_dot).setVisibility(View.INVISIBLE)
                }
            }

            3 -> {
                val fragment = owner as SetupBottomFragment
                // On any step other than 2 the click does nothing. At step 2 the result code is
                // set before dismiss() so it is already in place when the sheet closes.
                if (fragment.step == 2) {
                    fragment.resultCode = "result_step2"
                    fragment.dismiss()
                }
            }

            else -> (owner as AboutActivity).finish()
        }
    }
}

/*
 * Routes one click handler to one of five actions picked by the type code given at construction,
 * casting the untyped caller to the class that code expects. Type 0 calls DetailExitI.hasCachedAd
 * on the wallpaper detail activity and then finishes it. Type 1 runs the item's onClick, type 2
 * dismisses the setup sheet, type 3 toggles the mine page's edit mode, and any other value drives
 * the unlock page. If the caller does not match its type code, the click throws
 * ClassCastException.
 */
package app.selledor.local

import android.view.View
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import app.ui.binding.TabPagerBinding4 as TabPagerBinding
import app.mine.MineFragment
import app.setup.SetupBottomFragment
import wallpaper.state.DetailExitI

class ActionClickListener(
    private val caller: Any?,
    private val type: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> with(caller as AutoWallpaperDetailActivity) {
                DetailExitI.hasCachedAd(this)
                finish()
            }
            1 -> with(caller as ApplySucceedItem) {
                onClick.invoke()
            }
            2 -> with(caller as SetupBottomFragment) {
                dismiss()
            }
            3 -> with(caller as MineFragment) {
                // With no current fragment the click does nothing.
                if (currentFragment != null) {
                    // Editing turns on only when the title currently reads the menu_edit string;
                    // any other title turns edit mode off.
                    editing =
                        (binding as TabPagerBinding).titleView.text.toString() == getString(
                            R.string.menu_edit
                        )
                    if (editing) {
                        getCurrentTabName()
                    }
                    setEditMode(editing)
                }
            }
            else -> with(caller as RalveTraDetailActivity) {
                // While the unlock fragment is visible a click retries it; otherwise the unlock
                // page is closed with true.
                if (unlockFragment.isVisible) {
                    unlockFragment.retry()
                } else {
                    closeUnlockPage(true)
                }
            }
        }
    }
}

/*
 * Handles a click on a theme in a grouped theme list. Checks run in order: clicks disabled, null
 * theme, type 6 (create theme), type 8 (switch MainActivity to its first tab), IME disabled (hand
 * the theme to applyHandler), and type 7 EmptyTheme (open the detail screen). Any theme that
 * passes all of these is applied through ThemeManager, the list is redrawn, and a tryout screen
 * opens from the item listener's fragment. A Bundle is also filled with the package, the group
 * name, the item index and, for non-type-3 themes, an order type and the current theme id.
 */
package app.stickers

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.torrazo.track.TorraZoTracker
import app.localtheme.LocalThemeItem
import app.preferences.DiyItemListener
import app.preferences.LocalThemeFragment
import app.preferences.ThemeItemListener
import appcontext.AppContextHolder
import app.theme2.BaseTheme
import app.theme2.EmptyTheme
import app.theme2.ThemeManager
import app.track.HomeListEntryType
import clipboard.InputUtils
import app.callbacks3.ActivityCallbackAdapter
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.bralerix.plugin.manager.App
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.LocalThemeView
import input.stats.StatsLogger

class ThemeClickHandler(
    val host: ThemeGroupAdapter,
    val position: Int,
    val itemIndex: Int
) : LocalThemeItem.ThemeItemListener {
    override fun onThemeClick(view: LocalThemeView?, theme: BaseTheme?) {
        if (host.clicksDisabled) {
            return
        }
        if (theme == null) {
            return
        }
        // From here on, view is dereferenced with !!, so a null view throws for every path that
        // reaches these lines.
        if (6 == theme.type) {
            view!!.context.startActivity(
                CreateThemeActivity.createIntent(
                    view.context,
                    TorraZoTracker.createPageSpec("Mine")
                )
            )
            return
        }
        if (theme.type == 8) {
            val listener = host.actionListener
            if (listener != null) {
                // The listener wraps the hosting fragment
                val fragment: Fragment = (listener as ActivityCallbackAdapter).target as LocalThemeFragment
                val activity = fragment.activity
                if (activity is MainActivity) {
                    activity.intent?.putExtra("extra_home_list_entry_type", HomeListEntryType.JUMP_MINE)
                    activity.selectTab(0, false)
                }
            }
            return
        }
        // When the input method is disabled, the theme is handed to applyHandler instead of being
        // applied here.
        if (InputUtils.isImeDisabled(view!!.context)) {
            host.applyHandler?.onEventReceived(theme)
            return
        }
        if (7 == theme.type) {
            // Opens the detail screen with a null key and package name, no ad and no VIP flag, and
            // clears activities above it.
            if (theme is EmptyTheme) {
                val context = view.context
                val intent: Intent = ThemeDetailActivity.FACTORY.createIntent(context, "MyDownloads")
                    .putExtra("key", null as? String)
                    .putExtra("package_name", null as? String)
                    .putExtra("key_show_ad", false)
                    .putExtra("key_for_vip", false)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                view.context.startActivity(intent)
                return
            }
        }
        val manager = ThemeManager.Holder.INSTANCE
        manager.applyTheme(theme)
        // Redraws every group so the newly applied theme shows as current.
        host.notifyDataSetChanged()
        val bundle = Bundle().apply {
            putString(
                "pkgName", App.getContext().packageName
            )
            putString("themeVersion", "20180126")
            // The position is mapped through getRealGroupIndex before indexing groupNames.
            putString("n", host.groupNames[host.getRealGroupIndex(position)])
            putString("i", itemIndex.toString())
        }
        val tryoutListener = host.itemListener
        if (tryoutListener != null) {
            // The listener must be a ThemeItemListener or a DiyItemListener; any other type makes
            // the second cast throw.
            val fragment: Fragment = (tryoutListener as? ThemeItemListener)?.fragment ?: (tryoutListener as DiyItemListener).fragment
            val context = fragment.context
            if (context != null) {
                val intent = TryoutKeyboardActivity.newIntent(context, "my", theme, null)
                fragment.startActivity(intent)
            }
        }
        if (theme.type != 3) {
            val indexes = StatsLogger.md5(AppContextHolder.getInstance().getCustomerId())
            bundle.putString(
                "theme_order_type",
                (if (TextUtils.isEmpty(indexes)) 0 else indexes!![indexes.length - 1].code % 2).toString()
            )
            val currentTheme = manager.currentTheme
            if (currentTheme != null) {
                bundle.putString("current_theme", currentTheme.id)
            } else {
                // With no current theme, the literal string "null" is stored.
                bundle.putString("current_theme", "null")
            }
        }
    }
}

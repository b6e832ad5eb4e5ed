/*
 * Colours the tabTitle text of TabLayout custom views by tab tag. Tabs tagged puzzle_wallpaper and
 * auto_wallpaper have their own selected and unselected colours, and every other tag uses the
 * default pair. On each unselect every tab is reset to its unselected colour and bold type, and
 * onTabSelected then recolours the new tab.
 */
package app.ui.util

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.pink.rgb.heart.R

class WallpaperTabListener(
    private val tabLayout: TabLayout
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.tabTitle)
        // Tags compare by equality, so a null or unknown tag falls to the default colour.
        val textColor = when (tab.tag) {
            "puzzle_wallpaper" -> ResourcesCompat.getColor(textView.context.resources, R.color.wallpaper_tab_diy_select_color, null)
            "auto_wallpaper" -> ResourcesCompat.getColor(textView.context.resources, R.color.wallpaper_tab_auto_select_color, null)
            else -> ResourcesCompat.getColor(textView.context.resources, R.color.wallpaper_tab_default_select_color, null)
        }
        textView.setTextColor(textColor)
        // Marks the whole custom view selected, so selector resources inside it switch state.
        customView.isSelected = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val count = tabLayout.tabCount
        for (i in 0 until count) {
            val other = tabLayout.getTabAt(i)
            if (other != null) {
                other.customView?.findViewById<TextView>(R.id.tabTitle)?.apply {
                    // The colour is picked from each tab's own tag, not from the tab passed in.
                    val textColor = when (other.tag) {
                        "puzzle_wallpaper" -> ResourcesCompat.getColor(context.resources, R.color.wallpaper_tab_diy_unselect_color, null)
                        "auto_wallpaper" -> ResourcesCompat.getColor(context.resources, R.color.wallpaper_tab_auto_unselect_color, null)
                        else -> ResourcesCompat.getColor(context.resources, R.color.wallpaper_tab_default_unselect_color, null)
                    }
                    setTextColor(textColor)
                    setTypeface(null, Typeface.BOLD)
                    isSelected = false
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/*
 * Restyles tv_tab_content text in TabLayout custom views as ColorPairTabListener does, but without
 * touching the selected state. A tab tagged "supertheme" always shows the ralvetra colour. On each
 * unselect every tab is reset, with its colour chosen from that tab's own tag.
 */
package app.ui.util

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.pink.rgb.heart.R

class TabTextListener(
    private val tabLayout: TabLayout,
    private val textColors: Pair<Int, Int>
) : TabLayout.OnTabSelectedListener {
    private val textSizes = TabStyles.tabTextSizes

    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.tv_tab_content)
        textView.textSize = textSizes.first
        // The tag is compared by equality, so only a String tag "supertheme" matches; null or
        // other tags fall through to textColors.
        val tabTag = tab.tag
        // A tab tagged "supertheme" keeps the ralvetra colour whether selected or not, ignoring
        // textColors.
        if (tabTag == "supertheme") {
            // The colour is resolved with no theme, so it comes straight from resources.
            textView.setTextColor(ResourcesCompat.getColor(textView.context.resources, R.color.home_ralvetra_tab_color, null))
        } else {
            textView.setTextColor(textColors.first)
        }
        textView.setTypeface(null, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val count = tabLayout.tabCount
        for (i in 0 until count) {
            val other = tabLayout.getTabAt(i)
            if (other != null) {
                other.customView?.findViewById<TextView>(R.id.tv_tab_content)?.apply {
                    textSize = textSizes.second
                    // Uses the tag of the tab being reset, not of the tab passed in.
                    val existingTabTag = other.tag
                    if (existingTabTag == "supertheme") {
                        setTextColor(ResourcesCompat.getColor(context.resources, R.color.home_ralvetra_tab_color, null))
                    } else {
                        setTextColor(this@TabTextListener.textColors.second)
                    }
                    setTypeface(null, Typeface.BOLD)
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

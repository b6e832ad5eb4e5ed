/*
 * Restyles the tv_tab_content text inside TabLayout custom views. The newly selected tab gets the
 * first colour and size of its pairs, and each unselect event resets every tab to the second ones.
 * Tabs without a custom view are skipped.
 */
package app.ui.util

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.pink.rgb.heart.R

class ColorPairTabListener(
    private val tabLayout: TabLayout,
    private val textColors: Pair<Int, Int>
) : TabLayout.OnTabSelectedListener {
    private val textSizes = TabStyles.tabTextSizes

    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.tv_tab_content)
        textView.textSize = textSizes.first
        textView.setTextColor(textColors.first)
        textView.setTypeface(null, Typeface.BOLD)
        textView.isSelected = true
    }

    /**
     * Resets all tabs, including the one being selected, so the selected style only sticks because
     * TabLayout calls onTabSelected after this.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val count = tabLayout.tabCount
        for (i in 0 until count) {
            val other = tabLayout.getTabAt(i)
            if (other != null) {
                other.customView?.findViewById<TextView>(R.id.tv_tab_content)?.apply {
                    textSize = textSizes.second
                    setTextColor(this@ColorPairTabListener.textColors.second)
                    setTypeface(null, Typeface.BOLD)
                    isSelected = false
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

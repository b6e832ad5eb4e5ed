/*
 * Gives TabLayoutMediator a custom view for each tab, labelled with the title of the pager
 * adapter's page item at the same position.
 */
package theme.pack.detail

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity

class PackTabTextBinder(private val detailActivity: RalveTraDetailActivity) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.tab_theme_pack_detail)
        val tvTabContent = tab.customView?.findViewById<TextView>(R.id.tv_tab_content)
        tvTabContent?.apply {
            // A position with no page item gets an empty label, which the select listener then
            // treats as the keyboard tab.
            text = detailActivity.pagerAdapter.pageItems.getOrNull(position)?.title ?: ""
        }
    }
}

/*
 * Handles a tab click by index. It first reports a "tab_list" click with the page name and the tab
 * title. If the index differs from the pager's current item, it marks the fragment's arguments
 * with the TAB_LIST entry type and switches page. The tabs then collapse whenever the adapter is
 * set.
 */
package app.home

import android.os.Bundle
import com.bralerix.plugin.track.TrackSpec
import app.track.HomeListEntryType
import app.track.TrackReporter

class HomeTabClickHandler(private val fragment: KeyboardHomeFragment) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        if (fragment.homePagerAdapter == null) {
            return
        }

        val onTabClick = TrackSpec()
        onTabClick.pageName = fragment.getPageName()
        val adapter = fragment.homePagerAdapter ?: return
        onTabClick.title = adapter.getPageTitle(index).toString()
        TrackReporter.report("tab_list", "click", onTabClick)

        val binding = fragment.realBinding
        // Clicking the tab already shown only reports the click and collapses the tabs; no entry
        // type is written.
        if (binding != null && index != binding.viewPager2.currentItem) {
            val onTabReclick = HomeListEntryType.TAB_LIST
            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
                fragment.arguments = args
            }
            if (args != null) {
                args.putSerializable("extra_home_list_entry_type", onTabReclick)
            }
            fragment.initialized = true
            fragment.setCurrentPage(index)
        }
        fragment.collapseTabs()
    }
}

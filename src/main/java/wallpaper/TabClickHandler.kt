/*
 * Handles a tab-list click by position: it reports the click, switches the pager only when a
 * different page is chosen, and collapses the tab list in every case.
 */
package wallpaper

import android.os.Bundle
import com.bralerix.plugin.track.TrackSpec
import app.track.HomeListEntryType
import app.track.TrackReporter

class TabClickHandler(private val fragment: WallpaperHomeFragment) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        // The position arrives untyped and must be a Number, otherwise the cast throws.
        val position = (p1 as Number).toInt()
        val trackSpec = TrackSpec().apply {
            pageName = fragment.getPageName()
            title = fragment.adapter?.getPageTitle(position)?.toString() ?: ""
        }

        TrackReporter.report("tab_list", "click", trackSpec)

        val viewPager = fragment.realBinding?.viewPager2
        if (viewPager != null && position != viewPager.currentItem) {
            // Arguments may be unset, so a Bundle is created before the entry type is stored for
            // the page being selected.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            fragment.arguments?.putSerializable(
                "extra_home_list_entry_type",
                HomeListEntryType.TAB_LIST
            )

            fragment.pendingScroll = true
            fragment.selectPage(position)
        }
        fragment.collapseTabList()
    }
}

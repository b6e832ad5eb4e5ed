/*
 * Keeps the fragment's tab list in step with the pager: each page change records the page, moves
 * the adapter's highlight, schedules a tab list state check and collapses the tabs.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2

class HomePageChangeCallback(private val fragment: KeyboardHomeFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.currentPage = position
        val tabListAdapter = fragment.tabListAdapter
        val selectedPosition = tabListAdapter.selectedPosition
        if (selectedPosition != position) {
            // Both the old and the new rows are redrawn so the highlight moves. Selecting the same
            // page again skips this.
            tabListAdapter.notifyItemChanged(selectedPosition)
            tabListAdapter.selectedPosition = position
            tabListAdapter.notifyItemChanged(position)
        }
        fragment.binding?.let {
            it.rvTabExpand.postDelayed(
                { fragment.checkTabListState() },
                200L
            )
        }
        fragment.collapseTabs()
    }
}

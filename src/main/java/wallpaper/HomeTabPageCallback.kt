/*
 * Keeps the fragment's tab list in step with the ViewPager2 page: on each page change it records
 * the index and moves the tab highlight. It then recenters the tab strip after a short delay and
 * folds the list.
 */
package wallpaper

import androidx.viewpager2.widget.ViewPager2

class HomeTabPageCallback(private val fragment: WallpaperHomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.retryIndex = position
        // Move the tab adapter's selection to the new page
        fragment.partnerAdapter.run {
            if (selectedPosition != position) {
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(position)
            }
        }

        fragment.realBinding?.rvTabExpand?.postDelayed({
            fragment.scrollTabToCenter()
        }, 50L)
        fragment.collapseTabList()
    }

}

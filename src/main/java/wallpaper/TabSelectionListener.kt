/*
 * Collapses the fragment's expanded tab list when a TabLayout tab is selected, except when the
 * fragment was opened with the JUMP_TAG or JUMP_MINE entry type.
 */
package wallpaper

import app.track.HomeListEntryType
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val fragment: WallpaperHomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val type: HomeListEntryType? = fragment.arguments?.getSerializable("extra_home_list_entry_type") as? HomeListEntryType
        if (type != HomeListEntryType.JUMP_TAG && type != HomeListEntryType.JUMP_MINE) {
            // Posted so the collapse runs after the tab layout finishes handling the selection.
            fragment.binding.tabLayout.post { fragment.collapseTabList() }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

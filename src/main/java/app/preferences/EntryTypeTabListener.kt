/*
 * Tab-selection listener for StickerStoreFragment that records a page view on each tab selection,
 * unless the fragment's arguments mark a tag or mine jump entry.
 */
package app.preferences

import app.track.HomeListEntryType
import com.google.android.material.tabs.TabLayout

class EntryTypeTabListener(val fragment: StickerStoreFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val entry = fragment.arguments?.getSerializable(
            "extra_home_list_entry_type"
        ) as? HomeListEntryType
        // Tag and mine jump entries are not tracked here
        val isJump =
            (entry == HomeListEntryType.JUMP_TAG || entry == HomeListEntryType.JUMP_MINE)
        if (!isJump) {
            // Tracking is posted to the tab layout's message queue rather than run inside the
            // selection callback.
            fragment.binding.tabLayout.post {
                fragment.trackPageView()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

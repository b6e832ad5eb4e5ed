package app.mine

import com.google.android.material.tabs.TabLayout

/**
 * Reports the page view after a tab is selected.
 */
class TabSelectionListener(val fragment: MineFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Posted so the report runs on a later pass of the main thread, not inside this callback.
        fragment.binding.tabLayout.post(fragment::reportPageView)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

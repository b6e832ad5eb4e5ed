package app.mine

import com.google.android.material.tabs.TabLayout

/**
 * Reports the page view after a tab is selected.
 */
class TabSelectionListener(val fragment: MineFragment) : TabLayout.d_2 {

    override fun a(tab: TabLayout.Tab) {
        // Posted so the report runs on a later pass of the main thread, not inside this callback.
        fragment.binding.tabLayout.post(fragment::reportPageView)
    }

    override fun b(tab: TabLayout.Tab) {
    }

    override fun c(tab: TabLayout.Tab) {
    }
}

/*
 * Records a page view whenever a tab is selected, posting the call to the tab layout so it runs
 * after the selection callback returns.
 */
package app.home

import com.google.android.material.tabs.TabLayout

class HomeTabSelectedListener(private val fragment: KeyboardHomeFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.requireBinding().tabLayout.post { fragment.trackPageView() }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

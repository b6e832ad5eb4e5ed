/*
 * Tab configuration strategy that inflates a custom view for each tab, filling its title from the
 * store adapter's titles and its normal icon from StickerStoreFragment.getTabIcon.
 */
package app.preferences

import android.view.LayoutInflater
import app.ui.binding.TabItemHomeStickerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabItemConfigurer(val store: StickerStoreFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabBinding =
            TabItemHomeStickerBinding.inflate(
                LayoutInflater.from(
                    store.context
                ), tab.parent, false
            )
        // Falls back to the first title when the position has none
        val text = store.adapter?.let {
            // Without an adapter the title is left empty. With one, a position past the five
            // titles, such as 7, shows the first title.
            it.titles.getOrNull(position) ?: it.titles[0]
        } ?: ""
        tabBinding.tabTitle.text = text
        tabBinding.tabIcon.setImageResource(StickerStoreFragment.getTabIcon(position))
        tab.setCustomView(tabBinding.root)
    }
}

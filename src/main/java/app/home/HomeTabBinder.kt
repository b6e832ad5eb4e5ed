/*
 * Builds each tab's custom view for a TabLayoutMediator. It looks up the page's category in the
 * fragment's pager adapter and tags the tab with the category type. It then inflates a text view
 * with the page title and a background chosen by that type, and sets the fragment's pageSource as
 * the tab's click listener.
 */
package app.home

import android.view.LayoutInflater
import app.ui.binding.TabTextViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R

class HomeTabBinder(private val fragment: KeyboardHomeFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws if the pager adapter is not set yet, so tabs can only be configured after the
        // adapter exists.
        val adapter = fragment.homePagerAdapter ?: throw UninitializedPropertyAccessException("homePagerAdapter")
        val category = adapter.categories.getOrNull(position)
        // A position with no category gives an empty tag, which falls to the default background.
        tab.tag = category?.type ?: ""

        val context = fragment.requireActivity()
        val label = adapter.getPageTitle(position)
        val sourceType = fragment.pageSource

        val binding = TabTextViewBinding.inflate(LayoutInflater.from(context), null).apply {
            textView.text = label
            if (tab.tag == "supertheme") {
                textView.setBackgroundResource(R.drawable.selector_home_tab_super_theme)
            } else {
                textView.setBackgroundResource(R.drawable.selector_home_tab2)
            }
        }
        tab.customView = binding.root
        tab.view?.setOnClickListener(sourceType)
    }
}

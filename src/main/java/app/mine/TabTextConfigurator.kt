package app.mine

import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ui.binding.TextOnlyBinding

/**
 * Creates and binds the tab text views
 */
class TabTextConfigurator(val fragment: MineFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = fragment.requireActivity()
        val adapter = fragment.pagerAdapter
        // Titles must follow the same position order as MinePagerAdapter.createFragment. Any
        // position past 6 gets the britenix title, matching the adapter's else branch.
        val content = when (position) {
            0 -> adapter.fragment.getString(R.string.title_theme)
            1 -> adapter.fragment.getString(R.string.wallpaper_text)
            2 -> adapter.fragment.getString(R.string.group_name_custom)
            3 -> adapter.fragment.getString(R.string.title_sticker_store)
            4 -> adapter.fragment.getString(R.string.title_zallerio)
            5 -> adapter.fragment.getString(R.string.title_textart)
            6 -> adapter.fragment.getString(R.string.title_sound)
            else -> adapter.fragment.getString(R.string.title_britenix)
        }
        // Inflated with no parent, so the view can be handed to the tab as its custom view.
        val binding = TextOnlyBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.rootView.text = content
        tab.setCustomView(binding.root)
    }
}

/*
 * Builds each tab's custom view from a layout, giving it a title from the adapter, a click
 * listener, a tag that names the category, and a background chosen from that tag.
 */
package wallpaper

import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ui.binding.TitleBinding
import app.wallpaper.guide.ActionClickListener

class TabConfigurator(private val fragment: WallpaperHomeFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val itemView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_item_home_wallpaper, tab.parent, false)
        val itemBinding = TitleBinding.bind(itemView)
        val adapter = fragment.adapter
        itemBinding.titleTV.text = adapter?.getPageTitle(position)
        itemBinding.titleTV.setOnClickListener(
            ActionClickListener(tab, fragment, 4)
        )
        // Special categories are tagged by type, the others by key
        var type = adapter?.categories?.getOrNull(position)?.type ?: ""
        // Only unity_wallpaper and auto_wallpaper keep their type as the tag. Any other category,
        // including type puzzle_wallpaper, is tagged by its key, so the puzzle background appears
        // only when the key is puzzle_wallpaper.
        if (type != "unity_wallpaper" && type != "auto_wallpaper") {
            type = adapter?.categories?.getOrNull(position)?.key ?: ""
        }
        // A missing category at this position gives an empty tag and the default background.
        tab.tag = type

        when {
            type == "puzzle_wallpaper" -> itemBinding.titleTV.setBackgroundResource(R.drawable.selector_wallpaper_tab_diy)
            type == "auto_wallpaper" -> itemBinding.titleTV.setBackgroundResource(R.drawable.selector_wallpaper_tab_auto)
            else -> itemBinding.titleTV.setBackgroundResource(R.drawable.selector_wallpaper_tab_default)
        }
        tab.customView = itemBinding.root
    }
}

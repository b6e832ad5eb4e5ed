package helpers

import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout

/** Styles the older creator's tabs: each tab's own view shows whether it is the selected one. */
object TabLayoutHelper {
    fun applyStyle(tabLayout: ThemeCreatorTabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            tab.customView?.isSelected = tab.isSelected
        }
    }
}

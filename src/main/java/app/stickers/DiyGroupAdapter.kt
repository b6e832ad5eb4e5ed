package app.stickers

import app.theme2.BaseTheme
import app.theme2.ThemeManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

/** The Mine tab's DIY themes, one group (named [groupNames]' first), tapped as the theme list's tiles are. */
class DiyGroupAdapter(groupNames: Array<String>, expandManager: RecyclerViewExpandableItemManager) :
    ThemeGroupAdapter(groupNames, expandManager) {

    interface ItemListener : ThemeGroupAdapter.ItemListener

    override fun loadGroups(): List<List<BaseTheme>> = listOf(ThemeManager.Companion.instance.customThemes)
}

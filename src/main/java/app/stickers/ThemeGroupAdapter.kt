package app.stickers

import android.view.ViewGroup
import app.callbacks3.ActivityCallbackAdapter
import app.localtheme.LocalThemeItem
import app.preferences.ThemeApplyHandler
import app.theme2.BaseTheme
import app.theme2.ThemeManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.ikeyboard.theme.pink.rgb.heart.R
import grouplist.GroupViewHolder
import viewholder.ChildViewHolder

/**
 * The Mine tab's themes in groups, [groupNames] in order: the DIY themes, the downloaded ones (theme
 * packs and installed theme apps) and the pre-installed ones. A group with no theme is not shown; the
 * keyboard's theme is marked, and a tap on a tile goes to [ThemeClickHandler].
 */
open class ThemeGroupAdapter(groupNames: Array<String>, val expandManager: RecyclerViewExpandableItemManager) :
    ExpandableItemAdapter<GroupViewHolder>(groupNames) {

    /** Given to [itemListener]; the fragment that opens the try-out page is found through it. */
    interface ItemListener

    @JvmField var pageVisible = false
    @JvmField var clicksDisabled = false
    /** Told of a theme tapped while this keyboard is not set up yet. */
    @JvmField var applyHandler: ThemeApplyHandler? = null
    @JvmField var actionListener: ActivityCallbackAdapter? = null
    @JvmField var itemListener: ItemListener? = null
    private val themes = Array(groupNames.size) { ArrayList<BaseTheme>() }

    init {
        setHasStableIds(true)
        refreshData()
    }

    /** The themes of each group, by real group index. */
    protected open fun loadGroups(): List<List<BaseTheme>> {
        val manager = ThemeManager.Companion.instance
        return listOf(manager.customThemes, manager.packThemes + manager.pluginThemes, manager.innerThemes)
    }

    /** Reads the theme lists again; a group with none is not shown. */
    fun refreshData() {
        val groups = loadGroups()
        nonEmptyGroups.clear()
        for (index in themes.indices) {
            themes[index].clear()
            themes[index].addAll(groups[index])
            if (themes[index].isNotEmpty()) nonEmptyGroups.add(index)
        }
        notifyDataSetChanged()
    }

    override fun getChildCount(groupPosition: Int): Int = themes[getRealGroupIndex(groupPosition)].size

    override fun getGroupLayoutId(): Int = R.layout.wallpaper_list_group_item

    override fun getChildItemViewType(groupPosition: Int): Int = 0

    override fun createChildViewHolder(parent: ViewGroup, childViewType: Int): ChildViewHolder = LocalThemeItem.create(parent)

    override fun bindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int) {
        val theme = themes[getRealGroupIndex(groupPosition)][childPosition]
        val current = ThemeManager.Companion.instance.getTheme(null)
        val selected = current === theme || (current.type == theme.type && current.id != null && current.id == theme.id)
        (holder as LocalThemeItem).bind(theme, selected, ThemeClickHandler(this, groupPosition, childPosition))
    }

    override fun canExpandOrCollapseGroup(holder: GroupViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean =
        holder.itemView.isEnabled && holder.itemView.isClickable
}

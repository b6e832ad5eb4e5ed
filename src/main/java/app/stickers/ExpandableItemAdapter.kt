package app.stickers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import grouplist.GroupViewHolder
import viewholder.ChildViewHolder

/**
 * An expandable list of named groups, wrapped by RecyclerViewExpandableItemManager. Only the
 * groups listed in nonEmptyGroups (indices into groupNames, in display order) are shown; a
 * subclass supplies the children of each and their holders.
 */
abstract class ExpandableItemAdapter<GVH : GroupViewHolder>(val groupNames: Array<String>) :
    AbstractExpandableItemAdapter<GVH, ChildViewHolder>() {

    /** The real indices of the groups shown, by group position. */
    val nonEmptyGroups = ArrayList<Int>()

    abstract fun getGroupLayoutId(): Int

    abstract fun getChildItemViewType(groupPosition: Int): Int

    abstract fun createChildViewHolder(parent: ViewGroup, childViewType: Int): ChildViewHolder

    abstract fun bindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int)

    abstract fun canExpandOrCollapseGroup(holder: GVH, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean

    open fun getRealGroupIndex(groupPosition: Int): Int = nonEmptyGroups[groupPosition]

    /** Title and child count of the group; the arrow points down while it is expanded. */
    open fun bindGroupViewHolder(holder: GVH, groupPosition: Int, viewType: Int) {
        holder.titleView.text = groupNames[getRealGroupIndex(groupPosition)]
        holder.countView.text = getChildCount(groupPosition).toString()
        holder.arrowView.rotation = if (holder.expandState.isExpanded) 90f else 0f
    }

    override fun getGroupCount(): Int = nonEmptyGroups.size

    override fun getGroupId(groupPosition: Int): Long = getRealGroupIndex(groupPosition).toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int = getChildItemViewType(groupPosition)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GVH =
        GroupViewHolder(LayoutInflater.from(parent.context).inflate(getGroupLayoutId(), parent, false)) as GVH

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder =
        createChildViewHolder(parent, viewType)

    override fun onBindGroupViewHolder(holder: GVH, groupPosition: Int, viewType: Int) =
        bindGroupViewHolder(holder, groupPosition, viewType)

    override fun onBindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) =
        bindChildViewHolder(holder, groupPosition, childPosition)

    override fun onCheckCanExpandOrCollapseGroup(holder: GVH, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean =
        canExpandOrCollapseGroup(holder, groupPosition, x, y, expand)
}

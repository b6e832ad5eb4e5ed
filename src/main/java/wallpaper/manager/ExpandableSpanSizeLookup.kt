package wallpaper.manager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

/**
 * SpanSizeLookup for the expandable list: group headers take the whole row,
 * children take 3 or 2 spans depending on what the adapter reports for their group.
 */
class ExpandableSpanSizeLookup(
    private val expandableManager: RecyclerViewExpandableItemManager,
    private val adapter: WallpaperManagementFragment
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Header rows take all 6 spans, so the grid is 6 wide: 3 spans gives two children per row, 2
     * gives three.
     */
    override fun getSpanSize(position: Int): Int {
        val expandablePosition = expandableManager.getExpandablePosition(position)
        // Packed position: child index in the upper 32 bits, group index in the lower 32 bits
        val groupPosition = expandablePosition.toInt()
        val childPosition = (expandablePosition ushr 32).toInt()
        return when {
            // NO_POSITION (-1) in the upper half marks a group header rather than a child.
            childPosition == RecyclerView.NO_POSITION -> 6
            // A null adapter falls through to the 2-span case.
            adapter.adapter?.getRealGroupIndex(groupPosition) == 5 -> 3
            else -> 2
        }
    }
}

/*
 * Sets up a horizontal nested list of wallpapers, spaced by a dimension resource. The click
 * callback is kept as a public field rather than passed to the adapter, and ItemCallback and
 * ItemClickListener read it from the holder when they fire.
 */
package holders

import android.view.ViewGroup
import android.graphics.Rect
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DragListBinding2
import com.common.util.WrapContentLinearLayoutManager
import com.ikeyboard.theme.pink.rgb.heart.R
import mix.adapter.ItemClickCallback
import spacing.SpacingItemDecoration
import ui.wallpaper.WallpaperAdapter

class RowHolder(
    val binding: DragListBinding2,
    inflater: LayoutInflater,
    val listener: ItemClickCallback?
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * The adapter gets the parent's inflater, not the listener.
     */
    val adapter = WallpaperAdapter(inflater)

    init {
        val recyclerView = binding.horizontalList
        // A horizontal layout manager is set here because this holder does not rely on the layout
        // for one.
        val manager = WrapContentLinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL)
        recyclerView.layoutManager = manager
        // Setting a fixed size tells RecyclerView that adapter changes will not change the list's
        // own size, which lets it skip re-measuring itself.
        recyclerView.setHasFixedSize(true)

        val resources = recyclerView.resources
        // With d as this dimension, middle items get d on each side, so neighbours are 2d apart.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.mot_wallpaper_guide_first_space)
        val defaultRect = Rect(
            dimensionPixelSize,
            0,
            dimensionPixelSize,
            0
        )
        // The first item gets 2d on the left, so the outer margin equals the gap between items.
        val firstRect = Rect(
            dimensionPixelSize * 2,
            0,
            dimensionPixelSize,
            0
        )
        // The last item mirrors the first, with 2d on the right.
        val lastRect = Rect(
            dimensionPixelSize,
            0,
            dimensionPixelSize * 2,
            0
        )
        val spacingItemDecoration = SpacingItemDecoration(
            firstRect = firstRect,
            lastRect = lastRect,
            defaultRect = defaultRect
        )
        recyclerView.addItemDecoration(spacingItemDecoration)
        // The adapter is attached only after the layout manager and decoration are in place.
        recyclerView.adapter = adapter
    }

    companion object {
        fun create(listener: ItemClickCallback?, parent: ViewGroup): RowHolder {
            val inflater = LayoutInflater.from(parent.context)
            return RowHolder(DragListBinding2.inflate(inflater, parent, false), inflater, listener)
        }
    }
}

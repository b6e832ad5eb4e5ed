/*
 * Holds a nested list driven by DailyTopAdapter, which receives the click callback. Items sit 5dp
 * from each neighbour's edge, giving a 10dp gap between items, and the outer ends get 10dp.
 */
package holders

import android.view.ViewGroup
import android.view.LayoutInflater
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerTextBinding
import mix.adapter.ItemClickCallback
import spacing.SpacingItemDecoration
import ui.wallpaper.DailyTopAdapter
import app.util3.ActivityLauncher

class ListHolder(
    val binding: RecyclerTextBinding,
    listener: ItemClickCallback?
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = DailyTopAdapter(binding.root.context, listener)

    init {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        val edge = ActivityLauncher.dpToPx(10)
        val decoration = ActivityLauncher.dpToPx(5)

        // With four items, the offsets are left 10dp, then 5dp, 5dp and 5dp; on the right they are
        // 5dp, 5dp, 5dp, then 10dp.
        val defaultRect = Rect(decoration, 0, decoration, 0)
        val firstRect = Rect(edge, 0, decoration, 0)
        val lastRect = Rect(decoration, 0, edge, 0)
        // The arguments are positional, so their order must stay first, last, default to match the
        // constructor.
        val spacingItemDecoration = SpacingItemDecoration(firstRect, lastRect, defaultRect)

        recyclerView.addItemDecoration(spacingItemDecoration)
    }

    companion object {
        fun create(listener: ItemClickCallback?, parent: ViewGroup) =
            ListHolder(RecyclerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}

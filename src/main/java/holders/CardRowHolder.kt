/*
 * Holds a nested list driven by FreePromotionAdapter, which receives the click callback. It adds
 * spacing so items sit 10dp apart and 10dp from both ends.
 */
package holders

import android.view.ViewGroup
import android.view.LayoutInflater
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerTextBinding2
import mix.adapter.ItemClickCallback
import spacing.SpacingItemDecoration
import ui.wallpaper.FreePromotionAdapter
import app.util3.ActivityLauncher

class CardRowHolder(
    val binding: RecyclerTextBinding2,
    listener: ItemClickCallback?
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = FreePromotionAdapter(binding.root.context, listener)

    init {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        val edge = ActivityLauncher.dpToPx(10)
        val decoration = ActivityLauncher.dpToPx(5)
        // Middle items get 5dp on each side, so two neighbours are 5 + 5 = 10dp apart.
        val defaultRect = Rect(decoration, 0, decoration, 0)
        // The first item's left gap is a full 10dp, because it has no neighbour on that side to
        // supply the other 5dp.
        val firstRect = Rect(edge, 0, decoration, 0)
        val lastRect = Rect(decoration, 0, edge, 0)
        val spacingItemDecoration = SpacingItemDecoration(
            firstRect = firstRect,
            lastRect = lastRect,
            defaultRect = defaultRect
        )
        recyclerView.addItemDecoration(spacingItemDecoration)
    }

    companion object {
        fun create(listener: ItemClickCallback?, parent: ViewGroup) =
            CardRowHolder(RecyclerTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}

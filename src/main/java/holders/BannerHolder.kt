/*
 * Wraps an inflated list binding in a view holder and sets up its nested list. The nested list
 * uses MixAutoAdapter, which receives the click callback. Spacing gives every item a 10dp left
 * gap; the last item also gets a 10dp right gap, so the row ends with the same margin it starts
 * with.
 */
package holders

import android.view.ViewGroup
import android.view.LayoutInflater
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerListBinding2
import mix.adapter.ItemClickCallback
import spacing.SpacingItemDecoration
import ui.wallpaper.MixAutoAdapter
import app.util3.ActivityLauncher

class BannerHolder(
    binding: RecyclerListBinding2,
    listener: ItemClickCallback?
) : RecyclerView.ViewHolder(binding.root) {
    val adapter = MixAutoAdapter(binding.root.context, listener)

    init {
        val recyclerView = binding.list
        recyclerView.adapter = adapter

        // The same 10dp value, converted to pixels, serves as both the leading gap and the
        // trailing gap.
        val decoration = ActivityLauncher.dpToPx(10)
        val firstRect = Rect(decoration, 0, 0, 0)
        val lastRect = Rect(decoration, 0, decoration, 0)
        // Middle items reuse the first item's Rect instance, which is only read by the
        // decoration's set calls.
        val defaultRect = firstRect
        val spacingItemDecoration = SpacingItemDecoration(
            firstRect = firstRect,
            lastRect = lastRect,
            defaultRect = defaultRect
        )
        recyclerView.addItemDecoration(spacingItemDecoration)
    }

    companion object {
        fun create(listener: ItemClickCallback?, parent: ViewGroup) =
            BannerHolder(RecyclerListBinding2.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}

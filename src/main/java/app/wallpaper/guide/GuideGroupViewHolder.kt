/*
 * Wraps a horizontal RecyclerView that owns its own ChildWallpaperAdapter, with layout, spacing
 * and adapter set once in init.
 */
package app.wallpaper.guide

import android.graphics.Rect
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ui.binding.DragListBinding
import spacing.SpacingItemDecoration

class GuideGroupViewHolder(val binding: DragListBinding, inflater: LayoutInflater) : RecyclerView.ViewHolder(binding.root) {

    val adapter = ChildWallpaperAdapter(inflater)

    init {
        binding.horizontalList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            // With d as this dimension, the first Rect has 2d left and d right, the last has d
            // left and 2d right, and the middle one has d on both sides.
            val decoration = resources.getDimensionPixelSize(R.dimen.mot_wallpaper_guide_first_space)
            val startDecoration = decoration * 2
            val start = Rect(startDecoration, 0, decoration, 0)
            val end = Rect(decoration, 0, decoration * 2, 0)
            val middle = Rect(decoration, 0, decoration, 0)
            addItemDecoration(
                SpacingItemDecoration(
                    start,
                    end,
                    middle,
                )
            )
            // The qualified this is needed because inside apply a bare adapter names the
            // RecyclerView's own property.
            adapter = this@GuideGroupViewHolder.adapter
        }
    }

    companion object;
}

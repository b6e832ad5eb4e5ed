/*
 * Sizes grid cells by adapter view type: auto-wallpaper, more-wallpaper and puzzle cells take one
 * span, while every other type fills the whole row of spanCount columns.
 */
package wallpaper

import androidx.recyclerview.widget.GridLayoutManager
import com.ikeyboard.theme.pink.rgb.heart.R

class WallpaperSpanSizeLookup(private val fragment: WallpaperFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val viewType = fragment.adapter.getItemViewType(position)
        return when (viewType) {
            R.layout.item_auto_wallpaper,
            R.layout.more_wallpaper_item,
            R.layout.puzzle_item -> 1
            else                 -> {
                fragment.viewModel.spanCount
            }
        }
    }
}

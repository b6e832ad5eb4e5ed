/*
 * Sizes grid cells so that each wallpaper takes one span and every other item fills the whole row.
 */
package zaldadex

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.result.ZaldaDexActivity

class WallpaperSpanSizeLookup(
    val activity: ZaldaDexActivity,
    val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // The position indexes the activity's items list, so that list must match what the adapter
        // shows.
        val item = activity.items[position]
        return if (item is WallpaperItem) {
            1
        } else {
            spanCount
        }
    }
}

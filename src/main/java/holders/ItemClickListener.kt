/*
 * Forwards a view click to the row holder's callback with a fixed item, position and index; it
 * does nothing when the holder has no listener.
 */
package holders

import android.view.View
import wallpaper.guide.ResourceWallpaperGroupItem

class ItemClickListener(
    private val holder: RowHolder,
    private val item: ResourceWallpaperGroupItem,
    private val position: Int,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener?.onItemEvent(
            item,
            position,
            index
        )
    }
}

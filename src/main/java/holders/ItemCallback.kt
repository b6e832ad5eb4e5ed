/*
 * Runs the row holder's click callback for a wallpaper item, passing its position and index; it
 * does nothing when the holder has no listener.
 */
package holders

import listener.ActionCallback
import wallpaper.guide.ResourceWallpaperGroupItem

class ItemCallback(
    private val holder: RowHolder,
    private val item: ResourceWallpaperGroupItem,
    private val position: Int,
    private val index: Int,
) : ActionCallback {
    override fun onAction() {
        holder.listener?.onItemEvent(
            item,
            position,
            index
        )
    }
}

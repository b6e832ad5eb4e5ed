package motitem

import android.view.View
import com.garnera.wallpaper.model.MotWallpaperItem

/** A tap on a 3D wallpaper's preview hands the item to the holder's listener. */
class HolderClickListener(
    private val holder: MotItemHolder,
    private val item: MotWallpaperItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.clickListener?.onValue(item)
    }
}

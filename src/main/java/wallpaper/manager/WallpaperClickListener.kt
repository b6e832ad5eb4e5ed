/*
 * Routes a view click to the owning view holder's handler, casting both the holder and the stored
 * item to the types that the click type implies.
 */
package wallpaper.manager

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.home.holder.ThemePageViewHolder

import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * Click type 0 deletes a wallpaper; any other type forwards a theme page item click.
 */
class WallpaperClickListener(
    private val owner: RecyclerView.ViewHolder,
    private val item: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            // The holder must be a WallpaperDeleteViewHolder and the item a Wallpaper here, or the
            // casts throw ClassCastException.
            0 -> {
                (owner as WallpaperDeleteViewHolder).onDeleteClick(item as Wallpaper)
            }
            else -> {
                (owner as ThemePageViewHolder).onItemClick(item as ThemePageItem)
            }
        }
    }
}

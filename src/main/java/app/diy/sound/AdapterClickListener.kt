/*
 * Sends a cell click back to the adapter that bound it: kind 0 passes the sound item to
 * DiySoundAdapter's onItemClick, and any other kind passes the item's wallpaper to
 * WallpaperManagerAdapter.
 */
package app.diy.sound

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import wallpaper.manager.WallpaperManagerAdapter

class AdapterClickListener(
    val owner: RecyclerView.Adapter<*>,
    val data: Any,
    val kind :Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The owner and data must match the kind, or the casts throw ClassCastException.
        when(kind){
            KIND_DIY_SOUND_ADAPTER-> {
                (owner as DiySoundAdapter).onItemClick?.invoke(data as DiySoundItem)
            }
            else-> {
                (owner as WallpaperManagerAdapter).onWallpaperPreviewClick((data as WallpaperManagerItem).wallpaper)
            }
        }

    }

   companion object{
       const val KIND_DIY_SOUND_ADAPTER=0
    }
}

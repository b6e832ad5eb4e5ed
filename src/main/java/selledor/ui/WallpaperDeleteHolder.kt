package selledor.ui

import app.ui.binding.ItemAutoWallpaperManagerBinding
import com.bralerix.data.model.wallpaper.Wallpaper
import viewholder.ChildViewHolder

/** An auto-change wallpaper in the management list; onClick deletes it. */
class WallpaperDeleteHolder(
    val binding: ItemAutoWallpaperManagerBinding,
    val onClick: (Wallpaper) -> Unit
) : ChildViewHolder(binding.root)

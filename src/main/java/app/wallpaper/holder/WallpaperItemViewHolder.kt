package app.wallpaper.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRootBinding2

/**
 * The binding is not kept; only its root view is held.
 */
class WallpaperItemViewHolder(binding: LinearRootBinding2) : RecyclerView.ViewHolder(binding.root) {
    companion object
}

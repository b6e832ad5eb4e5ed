package app.wallpaper.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoCardBinding

/**
 * Keeps the binding public; the item view is its rootView.
 */
class WallpaperHeaderViewHolder(val binding: InfoCardBinding) : RecyclerView.ViewHolder(binding.rootView) {
    companion object
}

/*
 * RecyclerView holder for a wallpaper list item; create inflates its layout for the parent, and
 * only the root view is kept.
 */
package app.wallpaper.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRootBinding2

class WallpaperItemViewHolder(binding: LinearRootBinding2) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) = WallpaperItemViewHolder(LinearRootBinding2.inflate(inflater, parent))
    }
}

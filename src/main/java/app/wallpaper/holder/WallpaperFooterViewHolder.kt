/*
 * RecyclerView holder for the wallpaper footer row; create inflates its layout for the parent, and
 * only the root view is kept.
 */
package app.wallpaper.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintRootBinding2

class WallpaperFooterViewHolder(binding: ConstraintRootBinding2) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) = WallpaperFooterViewHolder(ConstraintRootBinding2.inflate(inflater, parent))
    }
}

/*
 * RecyclerView holder for the wallpaper header row, keeping its InfoCardBinding public for
 * binding; create inflates it for the parent.
 */
package app.wallpaper.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoCardBinding

class WallpaperHeaderViewHolder(val binding: InfoCardBinding) : RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) = WallpaperHeaderViewHolder(InfoCardBinding.inflate(inflater, parent))
    }
}

/*
 * Holds the horizontal list row that hosts the wallpaper preview pages, and keeps the actionClick
 * callback that WallpaperItemAdapter wires to the row's action text.
 */
package wallpaper.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.HorizontalListBinding

class WallpaperPreviewViewHolder(
    val binding: HorizontalListBinding,
    val actionClick: () -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        /**
         * Inflates without attaching to viewGroup, so RecyclerView can attach the view itself.
         */
        fun create(viewGroup: ViewGroup, actionClick: () -> Unit): WallpaperPreviewViewHolder {
            return WallpaperPreviewViewHolder(
                HorizontalListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                actionClick
            )
        }
    }

}

/*
 * Carries the ratio image binding and the listener, so MixAutoAdapter can bind and connect clicks
 * from the holder alone.
 */
package ui.wallpaper

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioImageBinding2 as RatioImageBinding
import mix.adapter.ItemClickCallback

class WallpaperViewHolder(val binding: RatioImageBinding,val listener:ItemClickCallback?)
    : RecyclerView.ViewHolder(binding.root)

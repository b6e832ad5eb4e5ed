/*
 * Holds the inflated card binding and the click listener, so the adapter's bind code can reach
 * both through the holder.
 */
package ui.wallpaper

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioImageCardBinding2 as RatioImageCardBinding
import mix.adapter.ItemClickCallback

class DailyTopViewHolder(val binding: RatioImageCardBinding,val listener:ItemClickCallback?)
    : RecyclerView.ViewHolder(binding.root)

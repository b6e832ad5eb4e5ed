/*
 * Keeps the card binding and the listener together, so bind code can read both from the holder.
 */
package ui.wallpaper

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardRatioImageBinding
import mix.adapter.ItemClickCallback

class FreePromotionViewHolder(val binding: CardRatioImageBinding,val listener:ItemClickCallback?)
    : RecyclerView.ViewHolder(binding.root)

/*
 * Holds the inflated ThemeItemBinding for one top sticker row, so that TopStickerAdapter can reach
 * its preview views. create inflates the binding against the parent without attaching it.
 */
package sticker2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThemeItemBinding

class TopStickerViewHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TopStickerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val bdi = ThemeItemBinding.inflate(inflater, parent, false)
            return TopStickerViewHolder(bdi)
        }
    }
}

/*
 * Shows a sticker's element images in a RecyclerView, one image cell per item, each loaded by URL
 * through Glide. Callers fill items directly and must notify the adapter themselves; there is a
 * single view type, so every holder is a StickerViewHolder.
 */
package app.detail.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameImageBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.ResStickerElement

class StickerDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ResStickerElement>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sticker = items[position]
        when (holder) {
            is StickerViewHolder -> {
                // Glide bound to the image view cancels the earlier request when a recycled cell
                // is rebound, and shows the placeholder until the URL loads.
                Glide.with(holder.binding.iconImage)
                    .load(sticker.url)
                    .placeholder(R.drawable.bg_shape_sticker_placeholder)
                    .into(holder.binding.iconImage)
            }
        }
    }

    class StickerViewHolder(val binding: FrameImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}

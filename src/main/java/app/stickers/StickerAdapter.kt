/*
 * Shows the Sticker2 entries of a list as images. submitList keeps only the stickers and redraws
 * the list. Each bind clears the recycled view's previous Glide request and long-click listener,
 * then loads the sticker's valid preview URL. When that URL is present, it attaches a
 * StickerLongClickListener carrying the image's own URL and the position, which reports long
 * presses to the callback.
 */
package app.stickers

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.stickerlist.StickerItemCallback
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.model.Sticker2
import com.bralerix.widget.RoundedRatioImageView

class StickerAdapter(val callback: StickerItemCallback?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val stickerList = ArrayList<Sticker2>()

    /** Shows the stickers of [list] (its other items are skipped). */
    fun submitList(list: List<Any?>) {
        // Replaces the whole list rather than merging.
        stickerList.clear()
        stickerList.addAll(list.filterIsInstance<Sticker2>())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_sticker2_content_item, parent, false)
        return StickerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StickerViewHolder.
        val stickerViewHolder = holder as StickerViewHolder
        val item = stickerList[position]
        val sticker = item.image

        // Clearing first keeps a recycled view from showing an old image or keeping an old
        // long-click when this sticker has no usable preview.
        Glide.with(stickerViewHolder.imageView.context).clear(stickerViewHolder.imageView)
        stickerViewHolder.itemView.setOnLongClickListener(null)
        if (sticker != null) {
            val url = sticker.getValidPreview()
            if (!url.isNullOrBlank()) {
                stickerViewHolder.bindSticker(url)
                // The long-click reports the image's url field, not the preview URL that was
                // loaded.
                val origin = item.image?.url
                stickerViewHolder.itemView.setOnLongClickListener(
                    StickerLongClickListener(
                        this,
                        origin,
                        position
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = stickerList.size

    class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: RoundedRatioImageView = itemView.findViewById(com.alex.max.R.id.image)

        /**
         * The placeholder and the error state both show the default background color, and DATA
         * caches the downloaded source data.
         */
        fun bindSticker(url: String) {
            Glide.with(imageView.context).load(url)
                .apply(
                    RequestOptions().placeholder(R.color.item_default_background)
                        .error(R.color.item_default_background).diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .into(imageView)
        }
    }
}

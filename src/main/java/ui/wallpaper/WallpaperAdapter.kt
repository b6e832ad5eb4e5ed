/*
 * Adapter that shows wallpaper thumbnails from its items list, one card per entry. items is filled
 * from outside; the adapter itself never changes it. Each holder loads a thumbnail through Glide
 * into its card image and routes clicks to ItemClickListener with this adapter and the bound item.
 */
package ui.wallpaper

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardImageBinding
import app.util2.StringUtils
import app.wallpaper.mot3d.ItemClickListener
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.dataset.ResourceWallpaperItem
import mix.adapter.ItemClickCallback

@SuppressLint("NotifyDataSetChanged")
class WallpaperAdapter(
    val inflater: LayoutInflater
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = 0

    var columnCount = 0

    var itemDecoration: ItemClickCallback? = null

    val items = ArrayList<ResourceWallpaperItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every position uses this single layout and view type.
        val view = inflater.inflate(R.layout.item_mix_mot_wallpaper_child, parent, false)
        val binding = RatioCardImageBinding.bind(view)
        return WallpaperViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only WallpaperViewHolder.
        val viewHolder = holder as WallpaperViewHolder
        val item = items[position]
        viewHolder.bindView(item)
    }

    inner class WallpaperViewHolder(val binding: RatioCardImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: ResourceWallpaperItem) {
            // The URL comes from StringUtils.defaultIfEmpty over the GIF and static thumbnails;
            // the placeholder colour is also shown on load error.
            Glide.with(binding.image)
                .load(StringUtils.defaultIfEmpty(item.thumbUrlGif, item.thumbUrl))
                .placeholder(R.color.bg_mot_wallpaper_placeholder_color)
                .error(R.color.bg_mot_wallpaper_placeholder_color)
                .into(binding.image)
            // A fresh listener is set on each bind, so a recycled view clicks through to the item
            // it now shows.
            binding.image.setOnClickListener(ItemClickListener(this@WallpaperAdapter, item, 2))
        }
    }
}

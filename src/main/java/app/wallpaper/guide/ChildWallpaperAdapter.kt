/*
 * Binds a list of MotWallpaperItem entries to thumbnail cards, loading each image with Glide and
 * giving it an ActionClickListener of type 0 that forwards the click to listener.
 */
package app.wallpaper.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.garnera.wallpaper.model.MotWallpaperItem
import app.ui.binding.ThumbCardBinding
import app.util2.StringUtils
import java.util.ArrayList

@SuppressLint("NotifyDataSetChanged")
class ChildWallpaperAdapter(
    val inflater: LayoutInflater,
) : RecyclerView.Adapter<ChildWallpaperAdapter.ChildViewHolder>() {

    /**
     * The owner fills this directly and nothing here notifies, so changes show only after a notify
     * call.
     */
    val items = ArrayList<MotWallpaperItem>()

    var listener: WallpaperActionListener? = null

    inner class ChildViewHolder(val binding: ThumbCardBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        val view = inflater.inflate(R.layout.item_home_mot_wallpaper_child, parent, false)
        val binding = ThumbCardBinding.bind(view)
        return ChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val item = items[position]
        val url = StringUtils.defaultIfEmpty(item.thumbUrlGif, item.thumbUrl)
        // The placeholder also serves as the error image, so a failed load looks like a pending
        // one.
        Glide.with(holder.binding.image)
            .load(url)
            .placeholder(R.color.bg_mot_wallpaper_placeholder_color)
            .error(R.color.bg_mot_wallpaper_placeholder_color)
            .into(holder.binding.image)
        // Each bind replaces the listener, so a recycled card reports its current item.
        holder.binding.image.setOnClickListener(
            ActionClickListener(this, item, 0)
        )
    }
}

/*
 * Binds a list of MotWallpaperItem to MotItemHolder grid cells. The owner fills items and notifies
 * the adapter itself. Each bind loads a thumbnail with Glide, hides the delete icon, shows the
 * free badge only for free items, and attaches two click listeners. A click on the whole cell goes
 * through ItemClickListener kind 0 to clickListener.
 */
package app.wallpaper.mot3d

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.callback.ValueCallback
import app.util2.StringUtils
import motitem.HolderClickListener
import motitem.MotItemHolder
import com.garnera.wallpaper.model.MotWallpaperItem
import java.util.ArrayList

@SuppressLint("NotifyDataSetChanged")
class WallpaperAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This list is mutable and public. The fragment clears and refills it, then calls
     * notifyDataSetChanged.
     */
    val items = ArrayList<MotWallpaperItem>()

    /**
     * Passed to each holder when it is created, and read again by ItemClickListener at click time.
     * It should be set before the RecyclerView creates holders.
     */
    var clickListener: ValueCallback<MotWallpaperItem>? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MotItemHolder
        val item = items[position]
        // Chooses between thumbUrlGif and thumbUrl through StringUtils.defaultIfEmpty.
        val url = StringUtils.defaultIfEmpty(item.thumbUrlGif, item.thumbUrl)

        // The delete icon is hidden on every bind in this list.
        viewHolder.binding.imgDelete.visibility = View.GONE
        viewHolder.binding.ivFree.visibility =
            if (item.isFree) View.VISIBLE else View.GONE

        // The same placeholder color is used while loading and on error.
        com.bumptech.glide.Glide.with(viewHolder.binding.previewIV)
            .load(url)
            .placeholder(com.ikeyboard.theme.pink.rgb.heart.R.color.bg_asmr_list_place_holder_color)
            .error(com.ikeyboard.theme.pink.rgb.heart.R.color.bg_asmr_list_place_holder_color)
            .into(viewHolder.binding.previewIV)

        // A new listener is attached on every bind, replacing the one left by the item this holder
        // showed before.
        viewHolder.binding.previewIV.setOnClickListener(HolderClickListener(viewHolder, item, 0))

        // Kind 0 reads this adapter's clickListener when the click happens, so later changes to
        // the callback still take effect.
        viewHolder.itemView.setOnClickListener(ItemClickListener(this, item, 0))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MotItemHolder.create(inflater, parent, clickListener)
    }
}

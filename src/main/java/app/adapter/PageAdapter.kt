/*
 * Shows a list of theme items as thumbnail cells, each with a background marking the selected
 * item. Callers fill `items` and set `onItemClick` before the first cells are created. A tapped
 * cell goes through an ItemClickListener holding that cell and its item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemClickListener
import app.recycler.RoleViewHolder
import app.theme.NewThemeItem
import app.ui.binding.DividedImageBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R

class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only inside onCreateViewHolder, so a value set later reaches only holders created after
     * that.
     */
    var onItemClick: ((NewThemeItem) -> Unit)? = null

    val items = arrayListOf<NewThemeItem>()

    /**
     * Returns the first item with `selected` true, else the first item, else null when the list is
     * empty.
     */
    fun findSelectedItem() = items.firstOrNull { it.selected } ?: items.firstOrNull()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Captured into a local so each holder keeps the callback that was set when it was
        // created.
        val onItemClick = this.onItemClick
        return DividedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            RoleViewHolder(it, onItemClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever makes RoleViewHolder instances.
        val viewHolder = holder as RoleViewHolder
        // A position past the end of `items` leaves the holder unbound instead of throwing.
        val item = items.getOrNull(position) ?: return

        // Prefer the animated thumbnail, fall back to the static one
        val pageItem = item.pageItem
        // A null or empty GIF URL falls back to the static URL, which may itself be null.
        val thumbUrl = if (pageItem.thumbUrlGif.isNullOrEmpty()) pageItem.thumbUrl else pageItem.thumbUrlGif
        Glide.with(viewHolder.itemView.context)
            .load(thumbUrl)
            .placeholder(R.color.new_theme_place_holder)
            .into(viewHolder.binding.image)
        // Built again on every bind, so a recycled holder reports the item now at its position,
        // not an earlier one.
        viewHolder.binding.image.setOnClickListener(ItemClickListener(viewHolder, item))
        viewHolder.binding.viewBg.visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = items.size
}

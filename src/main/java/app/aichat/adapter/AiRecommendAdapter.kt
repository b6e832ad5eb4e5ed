/*
 * Lists suggestion strings as text rows. Tapping a row passes the adapter and the string to a
 * PicToPicClickListener with code 1. Callers fill `items` directly and must notify the adapter
 * afterwards.
 */
package app.aichat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleSubtitleBinding
import app.ui.holder.PicToPicClickListener

class AiRecommendAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    val items = ArrayList<String>()

    var onTextSelected: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        holder.binding.subtitleText.text = item
        // A new listener is created on every bind so that a recycled row reports the string it
        // currently shows.
        holder.itemView.setOnClickListener(
            PicToPicClickListener(this, item, 1)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(TitleSubtitleBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

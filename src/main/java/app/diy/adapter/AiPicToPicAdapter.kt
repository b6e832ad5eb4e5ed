/*
 * Shows a list of AI picture-to-picture features, one PicToPicViewHolder per entry, each bound
 * from the items entry at its position. Callers fill items directly and must notify changes
 * themselves, and clicks reach onItemClickListener.
 */
package app.diy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding2
import app.ui.holder.PicToPicViewHolder
import app.ui.holder.bind
import com.bralerix.data.ai.data.AiPicToPicFeatureItem

class AiPicToPicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()
    /**
     * Each holder reads this when it is created, so set it before the list is first laid out; a
     * later assignment does not reach holders that already exist.
     */
    var onItemClickListener:((AiPicToPicFeatureItem)->Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) as AiPicToPicFeatureItem?
        if (holder is PicToPicViewHolder && item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PicToPicViewHolder(ImageTextBinding2.inflate(inflater,parent,false),onItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

/*
 * Adapter for a mixed list: ZalleRio items get FontItemHolder rows and every other item gets
 * DialogPreviewHolder rows, with both sharing one listener. items is a public mutable list that
 * the adapter itself never fills.
 */
package font.picker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import zallerio.preview.ZalleRioPreviewZalleRio as ZalleRioItem
import zallerio.preview.ItemListener

@SuppressLint("NotifyDataSetChanged")
class FontItemAdapter(
    context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a holder is created, so setting it later reaches only rows created
     * afterwards.
     */
    var listener: ItemListener? = null

    private val inflater = LayoutInflater.from(context)

    val items: ArrayList<Item> = arrayListOf()

    override fun getItemViewType(position: Int): Int {
        // View type 2 marks ZalleRio items; 1 covers every other item.
        return if (items.get(position) is ZalleRioItem) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            FontItemHolder.create(
                inflater,
                parent,
                listener
            )
        } else {
            DialogPreviewHolder.create(
                inflater,
                parent,
                listener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull lets a stale position bind empty text instead of throwing.
        val item = items.getOrNull(position)
        if (holder is DialogPreviewHolder) {
            holder.bind(item)
        } else if (holder is FontItemHolder) {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

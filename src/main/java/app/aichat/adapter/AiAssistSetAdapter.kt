/*
 * Adapter for a popup list of actions, where each Int in items picks the icon and label of one
 * row. Code 1 gives the report entry and any other value gives the share entry. Rows inflate
 * ItemAiAssistSetPopBinding into an AiAssistViewHolder. Each bound row gets a
 * RecommendClickListener built from this adapter and that row's item code.
 */
package app.aichat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ui.binding.ItemAiAssistSetPopBinding
class AiAssistSetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing in this class calls a notify method, so callers that change this list must notify
     * the adapter themselves.
     */
    val items = ArrayList<Int>()
    var clickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, so this cast holds; a holder of another type
        // would throw ClassCastException.
        viewHolder as AiAssistViewHolder
        // An index past the end of items leaves the row as it was last bound, old click listener
        // included.
        val item = items.getOrNull(position) ?: return
        val resource = viewHolder.binding.root.resources
        when (item) {
            1 -> {
                viewHolder.binding.imageView.setImageResource(R.drawable.ic_aichat_report)
                viewHolder.binding.textView.text = resource.getString(R.string.ai_chat_report)
            }

            else -> {
                viewHolder.binding.imageView.setImageResource(R.drawable.ic_aichat_share)
                viewHolder.binding.textView.text = resource.getString(R.string.ai_chat_share)
            }
        }
        // The listener is replaced on every bind, so a recycled row never acts on the previous
        // item's code.
        viewHolder.itemView.setOnClickListener(RecommendClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAiAssistSetPopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AiAssistViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Lists string suggestions. Position 0 shows as a title row and every later position as a
 * clickable message row. Layout resource ids double as view types, and onCreateViewHolder inflates
 * the binding that matches. Tapping a message row gives its string to onItemClick through
 * ClickHandler type 0.
 */
package app.aichat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderFooterBinding
import app.ui.binding.TextOnlyBinding2
import com.ikeyboard.theme.pink.rgb.heart.R

class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<String> = ArrayList()
    var onItemClick: Function1<String, Unit>? = null

    /** Shows these suggestions in place of the old ones. */
    fun submit(list: List<String>) {
        items.clear()
        items.addAll(list)
        // Redraws every row on each submit, with no per-item diffing.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = if (viewType == R.layout.item_ai_chat_recommend_title) {
            TextOnlyBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            HeaderFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        // The holder class follows the binding type: a title binding gets TitleViewHolder and
        // anything else gets MessageViewHolder.
        return if (binding is TextOnlyBinding2) TitleViewHolder(binding) else MessageViewHolder(
            binding as HeaderFooterBinding
        )
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) R.layout.item_ai_chat_recommend_title else R.layout.item_ai_chat_recommend_msg
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The title row takes items[0] but gets no text here. For example, submit(["Hi","Ask"])
        // gives a title row and one message row reading Ask.
        val message = items.getOrNull(position)
        if (holder is MessageViewHolder && message != null) {
            holder.binding.subtitleText.text = message
            // A new listener is set on each bind, so a recycled row always sends the string it
            // currently shows.
            holder.itemView.setOnClickListener(ClickHandler(this, message, 0))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

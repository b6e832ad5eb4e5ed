/*
 * Displays assistant roles as cards in a RecyclerView, with an optional loading footer row. The
 * mixed list `items` holds role entries and LoadingViewItem entries. getItemViewType maps each
 * entry to a layout id, onCreateViewHolder uses that id to build either a progress holder or a
 * role card holder, and onBindViewHolder fills the card from its item. Callers change `items`
 * directly and must notify the adapter themselves. setLoadingState only acts when the footer is
 * the last element.
 */
package app.aichat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardGridBinding
import app.ui.holder.ActionClickListener
import app.ui.holder2.ProgressViewHolder
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.widget.hide
import com.bralerix.widget.show

class AiAssistRoleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnRoleClickListener {
        fun onRoleClick(item: AiAssistRoleDataItem)
    }

    /**
     * Any entry that is not a LoadingViewItem gets the role card layout, but only
     * AiAssistRoleDataItem entries are bound; other types leave the card unfilled.
     */
    val items = ArrayList<Any>()
    var listener: OnRoleClickListener? = null

    /** Shows or hides the spinner of the footer row (the last item) while more roles load. */
    fun setLoadingState(loading: Boolean) {
        // Returns without notifying when the list is empty or its last element is not a
        // LoadingViewItem, so calling this after the footer is removed does nothing.
        val footer = items.lastOrNull() as? LoadingViewItem ?: return
        footer.isLoading = loading
        notifyItemChanged(items.size - 1)
    }

    /**
     * Layout resource ids double as view types, which lets onCreateViewHolder compare directly
     * against R.layout.loading_item; an out-of-range position yields null and so also becomes a
     * role card.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return if (item is LoadingViewItem) R.layout.loading_item else R.layout.item_ai_assist_role_list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        when (item) {
            is LoadingViewItem -> {
                (holder as? ProgressViewHolder)?.setProgressVisible(item.isLoading)
            }

            is AiAssistRoleDataItem -> {
                (holder as? RoleViewHolder)?.let { viewHolder ->
                    val binding = viewHolder.binding
                    val content = item.aiAsisstantContent
                    // A null thumbUrl is passed as an empty string, and the placeholder color
                    // shows until an image arrives.
                    Glide.with(binding.ratioImage)
                        .load(item.thumbUrl ?: "")
                        .placeholder(R.color.ai_chat_placeholder)
                        .into(binding.ratioImage)

                    // The role name fills subtitleText and its description fills titleText.
                    binding.subtitleText.text = content?.name ?: ""
                    binding.titleText.text = content?.describe ?: ""
                    // Both tag views are hidden first because holders are recycled; otherwise a
                    // card with fewer tags would keep the previous item's tag visible. For
                    // example, a role with one tag shows only priceText, and tags after the second
                    // are ignored.
                    binding.priceText.hide()
                    binding.footerText.hide()
                    item.tagVOList?.let {
                        it.getOrNull(0)?.let { tag ->
                            binding.priceText.text = tag.title ?: ""
                            binding.priceText.show()
                        }
                        it.getOrNull(1)?.let { tag ->
                            binding.footerText.text = tag.title ?: ""
                            binding.footerText.show()
                        }
                    }

                    // `listener` is read at bind time, so assigning a new listener only affects
                    // rows bound afterwards.
                    binding.root.setOnClickListener(ActionClickListener(listener, item, 2))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.loading_item) {
            ProgressViewHolder.FACTORY.createFrom(parent)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RatioCardGridBinding.inflate(inflater, parent, false)
            RoleViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the card's views directly.
     */
    class RoleViewHolder(val binding: RatioCardGridBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

}

/*
 * Shows role items and loading rows in a RecyclerView. getItemViewType maps each item to a layout
 * resource id, onCreateViewHolder uses that id to inflate a LoadingViewHolder or RoleViewHolder,
 * and onBindViewHolder fills the holder from the item at that position. The caller fills items and
 * sets state and itemClickListener; the adapter itself calls no notify method, so those writes
 * show only after the caller notifies.
 */
package app.solrera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.binding.ItemKbAiLoveBinding
import app.ui.binding.LoadingViewBinding
class SolreRaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var itemClickListener: ((item: AiAssistRoleDataItem, pos: Int) -> Unit)? = null

    val items = ArrayList<Item>()
    var state = 0

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type; a position past the end of items gets null and
        // so the role layout.
        return when (items.getOrNull(position)) {
            is LoadingViewItem -> R.layout.load_more_ai_love
            else -> R.layout.item_kb_ai_love
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items.getOrNull(position)) {
            is AiAssistRoleDataItem -> if (holder is RoleViewHolder) {
                holder.binding.apply {
                    tvName.text = item.aiAsisstantContent?.name ?: ""

                    // Lock mode from SolreRaStateFetcher: 1 shows every lock, 2 hides every lock,
                    // and any other value hides the lock on positions 0 and 1 only, e.g. position
                    // 2 shows it.
                    when (state) {
                        1-> ViewVisibilityUtils.show(ivLock)
                        2-> ViewVisibilityUtils.hide(ivLock)
                        else -> { if (position <= 1) ViewVisibilityUtils.hide(ivLock) else ViewVisibilityUtils.show(ivLock) }
                    }

                    // The animation runs only while the item is loading and is cancelled
                    // otherwise, so a recycled row does not keep playing.
                    if (item.isLoading) {
                        ViewVisibilityUtils.show(lottieLoading)
                        lottieLoading.playAnimation()
                    } else {
                        ViewVisibilityUtils.hide(lottieLoading)
                        lottieLoading.cancelAnimation()
                    }

                    // Each bind replaces the listener, so a click reports the item and position
                    // from the latest bind.
                    holder.itemView.setOnClickListener(ItemClickListener(this@SolreRaAdapter, item, position))
                }
            }
            is LoadingViewItem -> if(holder is LoadingViewHolder) {
                        // A loading row that is not loading collapses to zero height and GONE, so
                        // it takes no space while staying in the list.
                        val layoutParams = holder.binding.root.layoutParams
                        if (item.isLoading) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            holder.binding.root.visibility = View.VISIBLE
                        } else {
                            layoutParams.height = 0
                            holder.binding.root.visibility = View.GONE
                        }
                        // The changed params are assigned back so the view lays itself out again
                        // with the new height.
                        holder.binding.root.layoutParams = layoutParams
                    }
        }
    }

    /**
     * viewType is the layout id from getItemViewType; any id other than the loading layout gets a
     * role row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.load_more_ai_love ->
                LoadingViewHolder(LoadingViewBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false))
            else ->
            RoleViewHolder(ItemKbAiLoveBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false))
        }
    }
}

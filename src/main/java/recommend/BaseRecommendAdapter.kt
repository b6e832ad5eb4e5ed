/*
 * Base grid adapter for recommendation lists. While items is empty it reports spanCount rows, each
 * inflated from emptyLayoutRes and given the placeholder background. Otherwise each position is
 * dispatched by the item's class: LoadingViewItem goes to a progress holder, MoreViewItem to a
 * holder whose click runs loadMoreAction, and every other item to the subclass's create and bind
 * methods. setItems replaces the whole list and redraws every row.
 */
package recommend

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.setOnDebouncedClickListener
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.MoreViewItem
import app.ui.holder2.ProgressViewHolder

@SuppressLint("NotifyDataSetChanged")
abstract class BaseRecommendAdapter<T>(
    val emptyLayoutRes: Int,
    val spanCount: Int = 6,
    val placeholderRes: Int = R.drawable.background_recommend_placeholder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE_NORMAL = 1
        const val ITEM_TYPE_EMPTY = 0
        const val ITEM_TYPE_LOADING = 2
        const val ITEM_TYPE_MORE = 3
    }

    val items = ArrayList<T>()

    var loadMoreAction: (() -> Unit)? = null

    /**
     * An empty list makes every position EMPTY, which matches the spanCount rows from
     * getItemCount. getOrNull stops a position past the end from throwing, and such a position
     * falls through to NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items.isEmpty() -> ITEM_TYPE_EMPTY
            items.getOrNull(position) is LoadingViewItem -> ITEM_TYPE_LOADING
            items.getOrNull(position) is MoreViewItem -> ITEM_TYPE_MORE
            else -> ITEM_TYPE_NORMAL
        }
    }

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    // While empty, a fixed number of placeholder rows is shown
    override fun getItemCount() = if (items.isEmpty()) spanCount else items.size

    abstract fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * With no items and spanCount 6, six EMPTY holders are inflated. Two items followed by a
     * MoreViewItem give two subclass holders and one binding holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(emptyLayoutRes, parent, false)
                ItemViewHolder(view)
            }

            ITEM_TYPE_LOADING -> {
                ProgressViewHolder.FACTORY.create(LayoutInflater.from(parent.context), parent)
            }

            ITEM_TYPE_MORE -> {
                BindingViewHolder.create(parent)
            }

            else -> onCreateItemViewHolder(parent)
        }
    }

    /**
     * Placeholder holders are handled first, so they only get placeholderRes as their background
     * and never look up an item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.itemView.setBackgroundResource(placeholderRes)
            return
        }
        val item = items.getOrNull(position)
        when {
            item is LoadingViewItem -> {
                (holder as? ProgressViewHolder)?.setProgressVisible(item.isLoading)
            }

            item is MoreViewItem -> {
                if (holder is BindingViewHolder) {
                    // The listener is set again on every bind, with 300 as its debounce argument,
                    // and nothing runs while loadMoreAction is null.
                    holder.binding.root.setOnDebouncedClickListener(300) {
                        loadMoreAction?.invoke()
                    }
                }
            }

            else -> {
                onBindItemViewHolder(holder, position)
            }
        }
    }
}

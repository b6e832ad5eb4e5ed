/*
 * Shows a mixed list of titles, buttons, a header state item and a loading item in a RecyclerView.
 * `getItemViewType` maps each item's class to a companion constant, `onCreateViewHolder` builds
 * the matching holder, and `onBindViewHolder` binds it and attaches a kind-0 `ClickRouter`, so
 * taps on button rows reach `itemClickListener`. Selection and loading state live as flags on the
 * `DiyButtonItem` objects themselves. The update methods change those flags and then notify only
 * the affected positions. Callers fill `items` directly and must send their own change
 * notifications.
 */
package app.diy.button

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diy.bgai.DiyBgAiStateItem
import app.ui.holder.BgAiHeaderViewHolder
import app.ui.holder2.LoadingViewHolder
import app.ui.holder3.BindingViewHolder
import app.ui.holder3.PanelViewHolder
import app.ui.holder3.bindView
import app.ui.holder3.create
import app.util3.ActivityLauncher
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.button.model.DiyButtonTitle
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

class DiyButtonAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater = LayoutInflater.from(context)
    /**
     * Mutable and public; nothing here notifies the adapter when it changes.
     */
    val items = ArrayList<Item>()
    /**
     * While null, button taps are ignored.
     */
    var itemClickListener: ((DiyButtonItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Any unmatched class, `DiyButtonItem` included, becomes 1, the content type.
        return when (items[position]) {
            is DiyButtonTitle -> 0
            is DiyBgAiStateItem -> 2
            is LoadingViewItem -> 3
            else -> 1
        }
    }

    /** Selects the button at [index] alone (a restored selection); -1 clears it. */
    fun setSelectedIndex(index: Int) {
        // Only rows whose flag actually flips are notified: with row 2 selected,
        // `setSelectedIndex(5)` notifies 2 and 5. If `index` is not a button row, every selection
        // is cleared.
        items.forEachIndexed { i, item ->
            if (item is DiyButtonItem && item.hasSelect != (i == index)) {
                item.hasSelect = i == index
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Returns the first selected button in list order, or null when there is none.
     */
    fun findSelectedButton(): DiyButtonItem? {
        items.forEach {
            if (it is DiyButtonItem && it.hasSelect) {
                return it
            }
        }
        return null
    }

    /**
     * Clears every selection and selects every button whose key equals `btnKey`, so duplicate keys
     * are all selected. `buttonInfo` is replaced only when `isVip` is true, even with null.
     * Loading is cleared on all buttons.
     */
    fun updateSelection(btnKey: String, isVip: Boolean, buttonInfo: ButtonInfo?) {
        val oldSelects = ArrayList<Int>()
        val newSelects = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyButtonItem) {
                if (item.hasSelect) {
                    oldSelects.add(index)
                    item.hasSelect = false
                }
                if (item.key == btnKey) {
                    newSelects.add(index)
                    item.hasSelect = true

                    if (isVip) {
                        item.buttonInfo = buttonInfo
                    }
                }

                item.hasLoading = false
            }
        }

        // Old rows are notified before new ones; a row in both lists is notified twice.
        oldSelects.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        newSelects.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Moves the loading flag to the rows matching `btnItem.key`, clearing selection on them and on
     * rows that were loading before. A row that is selected but not loading keeps its selection.
     */
    fun updateLoadingState(btnItem: DiyButtonItem) {
        val oldSelects = ArrayList<Int>()
        val newSelects = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyButtonItem) {
                if (item.hasLoading) {
                    oldSelects.add(index)
                    item.hasSelect = false
                    item.hasLoading = false
                }
                if (item.key == btnItem.key) {
                    newSelects.add(index)
                    item.hasSelect = false
                    item.hasLoading = true
                }

            }
        }

        oldSelects.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        newSelects.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // `viewType` comes from `getItemViewType`, so these constants must match the values
        // returned there.
        return when (viewType) {
            TYPE_TITLE_KEY -> {
                // Title
                BindingViewHolder.create(inflater, parent)
            }
            TYPE_BG_AI_EMPTY -> {
                BgAiHeaderViewHolder.create(inflater, parent)
            }
            TYPE_LOADING_INIT -> {
                LoadingViewHolder.FACTORY.create(parent)
            }
            else -> {
                // Button item
                PanelViewHolder.create(inflater, parent)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]

        // A holder is bound only when the item's class matches; on a mismatch the row stays
        // unbound but still gets the click listener.
        if (holder is BindingViewHolder && item is DiyButtonTitle) {
            holder.bindView(item)
        } else if (holder is PanelViewHolder && item is DiyButtonItem) {
            holder.bindView(item)
        } else if (holder is BgAiHeaderViewHolder && item is DiyBgAiStateItem) {
            holder.bind(item)
        } else if (holder is LoadingViewHolder && item is LoadingViewItem) {
            holder.bind(item, ActivityLauncher.dpToPx(10), 4)
        }

        // A new router is made on each bind and holds the item at this position at bind time.
        holder.itemView.setOnClickListener(
            ClickRouter(
                item,
                this,
                0
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        /**
         * These values mirror the literals in `getItemViewType`.
         */
        const val TYPE_TITLE_KEY = 0
        const val TYPE_CONTENT_KEY = 1
        const val TYPE_BG_AI_EMPTY = 2
        const val TYPE_LOADING_INIT = 3
    }
}

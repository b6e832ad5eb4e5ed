/*
 * Shows a mixed list of titles, a DIY entry and ads, with each row's type read from its item's
 * viewType.
 */
package app.tryout.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tryout.holder.AdViewHolder
import app.tryout.holder.DiyViewHolder
import app.tryout.holder.TitleViewHolder
import app.util3.setOnDebouncedClickListener
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import java.util.ArrayList

class TryoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers edit this list directly, and this class sends no change notifications, so whoever
     * modifies it has to notify the adapter.
     */
    val items = ArrayList<Multiple>()
    var onItemClick: ((Multiple) -> Unit)? = null
    var isSuperTheme = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: ad, 2: DIY keyboard entry, anything else: chat title
        return when (viewType) {
            1 -> AdViewHolder.from(parent)
            2 -> DiyViewHolder.from(parent)
            else -> TitleViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A failed cast passes null to bind, so an item whose viewType does not match its class
        // reaches the title or ad holder as null.
        when (holder) {
            is TitleViewHolder -> holder.bind((item as? TryoutKeyboardTitle), isSuperTheme)
            is DiyViewHolder -> holder.itemView.setOnDebouncedClickListener {
                onItemClick?.invoke(
                    item
                )
            }

            is AdViewHolder -> holder.bind((item as? TryoutKeyboardAd))
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

}

/*
 * Shows a subscription plan list in a RecyclerView, driven by a shared list of items.
 * getItemViewType maps each item's class to a type constant, and onCreateViewHolder turns that
 * constant into a holder. onBindViewHolder fills only WallpaperHeaderViewHolder rows from a
 * ProductConfig, setting the plan label, price, cycle, selection icon and an optional day count.
 * Callers edit items directly and must notify the adapter themselves.
 */
package app.subscribe.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ActionClickListener
import app.wallpaper.holder.WallpaperFooterViewHolder
import app.wallpaper.holder.WallpaperHeaderViewHolder
import app.wallpaper.holder.WallpaperItemViewHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.ui.model.ProductConfig
import com.kk.subscribe.ui.model.SubscribeHeader
import com.kk.subscribe.ui.model.SubscribeSuccessFul
import com.bralerix.data.model.Item
import com.bralerix.widget.hide
import com.bralerix.widget.show

@SuppressLint("NotifyDataSetChanged")
class SubscribeAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Public and mutable; each entry's index is its adapter position, so the list must change only
     * together with an adapter notification.
     */
    val items = arrayListOf<Item>()

    override fun getItemViewType(position: Int): Int {
        // Items of any other class fall back to the default type 0, which onCreateViewHolder
        // handles in its else branch.
        return when (items[position]) {
            is SubscribeHeader -> HEADER
            is ProductConfig -> ITEM
            is SubscribeSuccessFul -> FOOTER
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WallpaperHeaderViewHolder) {
            val item = items[position]
            val product = item as? ProductConfig
            product?.let {
                val context = holder.binding.root.context
                val image = if (product.isSelect) {
                    R.drawable.ic_subscribe_choosed
                } else {
                    R.drawable.ic_subscribe_choose
                }

                // Period 1 to 4 picks the plan label here and the matching cycle word below; for
                // example, period 2 yields the monthly label and month cycle, which are formatted
                // with the price into subscribe_plan. Any other period gives empty strings for
                // both.
                val period = when (product.period) {
                    1 -> context.getString(R.string.weekly)
                    2 -> context.getString(R.string.monthly)
                    3 -> context.getString(R.string.quarter)
                    4 -> context.getString(R.string.yearly)
                    else -> ""
                }

                val cycle = when (product.period) {
                    1 -> context.getString(R.string.week)
                    2 -> context.getString(R.string.month)
                    3 -> context.getString(R.string.quarterly)
                    4 -> context.getString(R.string.year)
                    else -> ""
                }

                holder.binding.tvTitle.text =
                    context.getString(R.string.subscribe_plan, period, product.price, cycle)
                holder.binding.ivChoose.setImageResource(image)
                // Both branches set visibility because holders are recycled, so a zero or negative
                // day count hides a line that an earlier row may have shown.
                if (product.periodDays > 0) {
                    holder.binding.tvDesc.text = context.getString(
                        R.string.subscribe_item_description,
                        product.periodDays
                    )
                    holder.binding.tvDesc.show()
                } else {
                    holder.binding.tvDesc.hide()
                }
            }
            // Set even when the item is not a ProductConfig, in which case product is null.
            holder.itemView.setOnClickListener(ActionClickListener(this, product, 1))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // ITEM rows and any unknown type, including 0, get a WallpaperHeaderViewHolder, the only
        // holder class that onBindViewHolder fills.
        return when (viewType) {
            HEADER -> WallpaperItemViewHolder.create(layoutInflater, parent)
            FOOTER -> WallpaperFooterViewHolder.create(layoutInflater, parent)
            else -> WallpaperHeaderViewHolder.create(layoutInflater, parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        const val HEADER = 1
        const val ITEM = 2
        const val FOOTER = 3
    }
}

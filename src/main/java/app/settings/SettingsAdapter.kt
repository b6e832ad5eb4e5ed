/*
 * Shows settings entries in a RecyclerView, each row an icon and name taken from a SettingsItem.
 * submitList swaps the whole backing list and redraws every row, and a tap passes the bound item
 * to onItemClick.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppSettingsBinding

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<SettingsItem>()
    var onItemClick: ((SettingsItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /** Shows [list] in place of the current items. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<SettingsItem>?) {
        items.clear()
        // A null list leaves the adapter empty rather than failing.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAppSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SettingsViewHolder.
        val settingsViewHolder = holder as SettingsViewHolder
        val item = items[position]
        item?.run {
            settingsViewHolder.binding.iconIV.setImageDrawable(iconDrawable)
            settingsViewHolder.binding.nameTV.text = iconText
        }
        // While onItemClick is null, tapping a row does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}

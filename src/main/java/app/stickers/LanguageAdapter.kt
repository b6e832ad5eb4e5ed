package app.stickers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import ai.unlock.TabAndUnlockClickListener
import com.bralerix.ui.LanguageChooserActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import language.LanguageItem

/**
 * A list of languages, each with its switch (on for the names in [sourceNames]); [getFilter] narrows it to the
 * names that contain a text. A tap on a switch goes to [onSwitch]; a tap on the row taps its switch.
 */
class LanguageAdapter(private val onSwitch: (LanguageItem, Boolean) -> Unit) :
    RecyclerView.Adapter<LanguageChooserActivity.LanguageViewHolder>(), Filterable {

    @JvmField val items = ArrayList<LanguageItem>()
    @JvmField val sourceNames = HashSet<String>()
    @JvmField val pinnedNames = HashSet<String>()
    private var shown: List<LanguageItem> = items

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageChooserActivity.LanguageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
    )

    override fun onBindViewHolder(holder: LanguageChooserActivity.LanguageViewHolder, position: Int) {
        val item = shown[position]
        holder.nameView.text = item.name
        holder.clickView.setOnCheckedChangeListener(null)
        holder.clickView.isChecked = item.name in sourceNames
        holder.clickView.setOnCheckedChangeListener { _, checked -> onSwitch(item, checked) }
        holder.itemView.setOnClickListener(TabAndUnlockClickListener(holder, 4))
    }

    /** Shows every item again. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun showAll() {
        shown = items
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(text: CharSequence?): FilterResults {
            val query = text?.toString()?.trim().orEmpty()
            val found = items.filter { it.name.contains(query, ignoreCase = true) || it.locale.contains(query, ignoreCase = true) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        @android.annotation.SuppressLint("NotifyDataSetChanged")
        override fun publishResults(text: CharSequence?, results: FilterResults?) {
            shown = (results?.values as? List<LanguageItem>) ?: items
            notifyDataSetChanged()
        }
    }
}

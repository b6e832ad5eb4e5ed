/*
 * Binds ReportItem rows to view holders, showing each item's text and selected state. A click on a
 * row's linearTwo view passes that row's text to a ReportTextSelectHandler built over this
 * adapter.
 */
package app.report

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ai.chat.report.ReportItem

class ReportAdapter : RecyclerView.Adapter<ReportViewHolder>() {

    val items = arrayListOf<ReportItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        return ReportViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val item = items[position]
        // A fresh handler is made on every bind, so each click listener captures the item bound at
        // that moment.
        val handler = ReportTextSelectHandler(this)
        holder.binding.apply {
            icon.isSelected = item.isSelected
            text.text = item.text
            linearTwo.setOnClickListener { view ->
                handler(item.text)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

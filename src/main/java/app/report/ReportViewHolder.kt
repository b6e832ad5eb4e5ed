/*
 * Wraps one inflated LinearImageTextBinding2 row. The create function inflates it with the
 * parent's context and does not attach it, because RecyclerView adds row views itself.
 */
package app.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearImageTextBinding2

class ReportViewHolder(val binding: LinearImageTextBinding2) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(from: ViewGroup): ReportViewHolder {
            val binding = LinearImageTextBinding2.inflate(LayoutInflater.from(from.context), from, false)
            return ReportViewHolder(binding)
        }
    }

}

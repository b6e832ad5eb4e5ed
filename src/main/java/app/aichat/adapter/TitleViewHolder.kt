package app.aichat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextOnlyBinding2

/**
 * Row holder for position 0; it keeps no binding, so nothing is written into it.
 */
class TitleViewHolder(binding: TextOnlyBinding2) : RecyclerView.ViewHolder(binding.root)

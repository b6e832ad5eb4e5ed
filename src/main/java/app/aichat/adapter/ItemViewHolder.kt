/*
 * Row holder around a TitleSubtitleBinding whose item view is its subtitle text view.
 */
package app.aichat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleSubtitleBinding

class ItemViewHolder(val binding: TitleSubtitleBinding) : RecyclerView.ViewHolder(
    binding.subtitleText
)

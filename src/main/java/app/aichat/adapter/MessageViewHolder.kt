package app.aichat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderFooterBinding

/**
 * Row holder for suggestion messages; RecommendAdapter writes the text into subtitleText.
 */
class MessageViewHolder(val binding: HeaderFooterBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Holder wrapping a single-text item binding, attached through its rootView.
 */
package app.aichat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextItemBinding

class AiChatHintViewHolder(val binding: TextItemBinding) :
    RecyclerView.ViewHolder(binding.rootView)

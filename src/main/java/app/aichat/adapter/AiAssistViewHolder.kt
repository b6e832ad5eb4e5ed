/*
 * Holds the popup row binding so AiAssistSetAdapter can fill its icon and text.
 */
package app.aichat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAiAssistSetPopBinding
class AiAssistViewHolder(val binding: ItemAiAssistSetPopBinding) :
    RecyclerView.ViewHolder(binding.root)

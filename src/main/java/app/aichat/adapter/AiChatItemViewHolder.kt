/*
 * Holder exposing a two-text constraint binding for a chat item row.
 */
package app.aichat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTwoTextBinding

class AiChatItemViewHolder(val binding: ConstraintTwoTextBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Holder exposing a framed text binding for a chat prompt row.
 */
package app.aichat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding3

class AiChatPromptViewHolder(val binding: FrameTextBinding3) : RecyclerView.ViewHolder(binding.root)

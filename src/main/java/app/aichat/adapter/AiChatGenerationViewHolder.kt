/*
 * Holder for a generation entry with a title text and a nested vertical list, fed by its own
 * RecommendAdapter. Clicks on that inner list go to the listener passed in. highlightRange sets
 * the title and greys the item's inclusive range startIndex..endIndex when that range fits the
 * string; otherwise it shows the plain string.
 */
package app.aichat.adapter

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiChatGenerationItem
import app.ui.binding.LottieRecyclerBinding

class AiChatGenerationViewHolder(
    val binding: LottieRecyclerBinding,
    val clickListener: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    val adapter = RecommendAdapter()

    init {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With nested scrolling off, the inner list does not take part in the parent's scroll
            // gestures.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@AiChatGenerationViewHolder.adapter
            this@AiChatGenerationViewHolder.adapter.onItemClick = clickListener
        }
    }

    fun highlightRange(resources: Resources, item: AiChatGenerationItem, s: String) {
        val startIndex = item.startIndex ?: -1
        // The item's end index is inclusive, so one is added to make it exclusive; a null end
        // becomes 0.
        val endIndex = (item.endIndex ?: -1) + 1
        // Example: start 2 and end 4 on a 10-char string grey chars 2 to 4. Start 5 with end 3, or
        // an end of 10, falls back to plain text.
        if (startIndex < 0 || endIndex <= startIndex || s.length < endIndex) {
            binding.titleText.text = s
            return
        }
        val color = ResourcesCompat.getColor(resources, R.color.text_color_999999, null)
        binding.titleText.text = SpannableStringBuilder(s)
            .apply {
                // The checks above reject any null index, so the ?: 0 defaults here never take
                // effect.
                setSpan(
                    ForegroundColorSpan(color),
                    item.startIndex ?: 0, (item.endIndex ?: 0) + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }
}
